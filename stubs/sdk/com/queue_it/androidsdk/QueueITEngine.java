/*
 * Stand-in for the Queue-it Android SDK engine; the real library is not served by any registry here.
 * It is a waiting room with no server and no web view: run and runWithEnqueueToken let the visitor
 * through at once, answering onQueuePassed on the main thread with a token of the form
 * e_<room>~q_<queue id>~ts_<seconds>~ce_true~rt_queue. run makes a new queue
 * id; runWithEnqueueToken keeps the queue id it is given. A blank customer or room id answers
 * onError(Error.INVALID_REQUEST, ...), since no such waiting room exists. Layout, language and
 * options are accepted and ignored.
 */
package com.queue_it.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class QueueITEngine {

    private static final String QUEUE_ID_PREFIX = "q_";

    private final String customerId;
    private final String eventOrAliasId;
    private final QueueListener queueListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QueueITEngine(Context context, String customerId, String eventOrAliasId, String layoutName,
                         String language, QueueListener queueListener, QueueItEngineOptions options) {
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.queueListener = queueListener;
    }

    public void run(Context context) {
        pass(UUID.randomUUID().toString());
    }

    public void runWithEnqueueToken(Context context, String enqueueToken) {
        String queueId = enqueueToken;
        if (queueId != null && queueId.startsWith(QUEUE_ID_PREFIX)) {
            queueId = queueId.substring(QUEUE_ID_PREFIX.length());
        }
        if (queueId == null || queueId.isEmpty()) {
            queueId = UUID.randomUUID().toString();
        }
        pass(queueId);
    }

    private void pass(String queueId) {
        if (isBlank(customerId) || isBlank(eventOrAliasId)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    queueListener.onError(Error.INVALID_REQUEST,
                            "No waiting room for customer '" + customerId + "' and room '" + eventOrAliasId + "'");
                }
            });
            return;
        }
        final QueuePassedInfo queuePassedInfo = new QueuePassedInfo(token(queueId));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                queueListener.onQueuePassed(queuePassedInfo);
            }
        });
    }

    private String token(String queueId) {
        return "e_" + eventOrAliasId
                + "~" + QUEUE_ID_PREFIX + queueId
                + "~ts_" + (System.currentTimeMillis() / 1000L)
                + "~ce_true~rt_queue";
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}

/*
 * Stand-in for the Queue-it listener the app implements: the callbacks through which the QueueITEngine
 * stand-in answers (it calls onQueuePassed, or onError for a blank customer or room id).
 */
package com.queue_it.androidsdk;

public abstract class QueueListener {

    public abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

    public abstract void onQueueItUnavailable();

    public abstract void onError(Error error, String errorMessage);

    public void onQueueViewWillOpen() {
    }

    public void onQueueDisabled(QueueDisabledInfo queueDisabledInfo) {
    }

    public void onWebViewClosed() {
    }

    public void onSessionRestart(QueueITEngine queueITEngine) {
    }
}

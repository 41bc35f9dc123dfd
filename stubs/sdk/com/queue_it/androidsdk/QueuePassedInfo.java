/*
 * Stand-in for the Queue-it "queue passed" details: the token the QueueITEngine stand-in issues.
 */
package com.queue_it.androidsdk;

public class QueuePassedInfo {

    private final String queueItToken;

    public QueuePassedInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}

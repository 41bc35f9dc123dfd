/*
 * Stand-in for the Queue-it engine options: holds the back-button flag the app sets. The QueueITEngine
 * stand-in shows no waiting-room screen, so the flag has nothing to act on.
 */
package com.queue_it.androidsdk;

public class QueueItEngineOptions {

    private boolean backButtonDisabledFromWR;

    public boolean isBackButtonDisabledFromWR() {
        return backButtonDisabledFromWR;
    }

    public void setBackButtonDisabledFromWR(boolean backButtonDisabledFromWR) {
        this.backButtonDisabledFromWR = backButtonDisabledFromWR;
    }
}

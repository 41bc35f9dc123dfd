/*
 * Stand-in for the Queue-it error kinds passed to QueueListener.onError. The QueueITEngine stand-in
 * reports only INVALID_REQUEST (a blank customer or room id).
 */
package com.queue_it.androidsdk;

public enum Error {
    INVALID_REQUEST
}

/*
 * Stand-in for the Queue-it "queue disabled" details, a type of the listener the app implements. The
 * QueueITEngine stand-in never reports a disabled queue, so this carries nothing.
 */
package com.queue_it.androidsdk;

public class QueueDisabledInfo {
}

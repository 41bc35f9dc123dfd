/*
 * Stand-in for the Microsoft Clarity analytics SDK; the real library is not served by any registry
 * here. initialize accepts the configuration and does nothing else: nothing is recorded or sent.
 */
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {

    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig config) {
    }
}

/*
 * Stand-in for the Google Pay / Wallet passes client interface: the two calls the ticket screen makes.
 * The only implementation is the one Pay.getClient (stand-in) returns; see Pay for what it does.
 */
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface PayClient {

    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    void savePassesJwt(String jwt, Activity activity, int requestCode);
}

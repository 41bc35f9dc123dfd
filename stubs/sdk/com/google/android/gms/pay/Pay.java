/*
 * Stand-in for the Google Pay / Wallet passes API (play-services-pay); the real library is not served
 * by any registry here. getClient hands out a PayClient that talks to no Google service: the API
 * answers unavailable (its availability task fails with ApiException API_NOT_CONNECTED, as without
 * Play services) unless a test calls setApiAvailable(true); then the status is 0 (available) and
 * savePassesJwt keeps the pass JWT in a list a test can read. No pass ever reaches a real wallet and
 * no activity result is sent back.
 */
package com.google.android.gms.pay;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class Pay {

    private static final String TAG = "Pay";
    private static final int STATUS_AVAILABLE = 0;

    private static boolean apiAvailable = false;
    private static final List<String> savedPassesJwts = new ArrayList<>();

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new StandInPayClient();
    }

    /** Stand-in only: whether the API answers available (false until a test sets it). */
    public static synchronized void setApiAvailable(boolean available) {
        apiAvailable = available;
    }

    /** Stand-in only: the pass JWTs saved while the API was available, oldest first. */
    public static synchronized List<String> getSavedPassesJwts() {
        return new ArrayList<>(savedPassesJwts);
    }

    private static synchronized boolean isApiAvailable() {
        return apiAvailable;
    }

    private static synchronized void savePass(String jwt) {
        savedPassesJwts.add(jwt);
    }

    private static final class StandInPayClient implements PayClient {

        @Override
        public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
            if (!isApiAvailable()) {
                return Tasks.forException(new ApiException(
                        new Status(CommonStatusCodes.API_NOT_CONNECTED, "Pay API not available")));
            }
            return Tasks.forResult(STATUS_AVAILABLE);
        }

        @Override
        public void savePassesJwt(String jwt, Activity activity, int requestCode) {
            if (!isApiAvailable()) {
                Log.i(TAG, "savePassesJwt: Pay API not available, pass not saved");
                return;
            }
            savePass(jwt);
            Log.i(TAG, "savePassesJwt: pass kept by the stand-in (request " + requestCode + ")");
        }
    }
}

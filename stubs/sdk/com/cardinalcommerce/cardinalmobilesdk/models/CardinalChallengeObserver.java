/*
 * Stand-in for the Cardinal Mobile SDK challenge observer: ties the activity running the challenge to
 * the receiver that Cardinal.cca_continue (stand-in) answers. It registers nothing with the activity.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

import androidx.activity.ComponentActivity;

import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

public class CardinalChallengeObserver {

    private final ComponentActivity activity;
    private final CardinalValidateReceiver receiver;

    public CardinalChallengeObserver(ComponentActivity activity, CardinalValidateReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    public CardinalValidateReceiver getReceiver() {
        return receiver;
    }
}

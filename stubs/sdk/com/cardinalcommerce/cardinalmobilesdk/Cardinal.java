/*
 * Stand-in for the Cardinal Mobile SDK (3-D Secure); the real library is not served by any registry
 * here. It contacts no card issuer or Cardinal server and shows no challenge screen. configure keeps
 * the parameters; init answers on the main thread through CardinalInitService: onSetupCompleted with
 * a new consumer session id, or onValidated with ERROR for a blank server JWT. cca_continue answers
 * the challenge on the main thread through the observer's receiver with FAILURE (not authenticated)
 * unless a test has called setChallengeResult with another action code; no server JWT is given.
 */
package com.cardinalcommerce.cardinalmobilesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;

import java.util.UUID;

public class Cardinal {

    private static final Cardinal instance = new Cardinal();

    private CardinalConfigurationParameters configurationParameters;
    private CardinalActionCode challengeResult = CardinalActionCode.FAILURE;

    private Cardinal() {
    }

    public static Cardinal getInstance() {
        return instance;
    }

    public synchronized void configure(Context context, CardinalConfigurationParameters parameters) {
        configurationParameters = parameters;
    }

    public void init(String serverJwt, final CardinalInitService initService) {
        if (serverJwt == null || serverJwt.trim().isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initService.onValidated(new ValidateResponse(CardinalActionCode.ERROR), null);
                }
            });
            return;
        }
        final String consumerSessionId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initService.onSetupCompleted(consumerSessionId);
            }
        });
    }

    public void cca_continue(String transactionId, String payload, final CardinalChallengeObserver observer) {
        final ValidateResponse validateResponse = new ValidateResponse(getChallengeResult());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (observer.getActivity().isFinishing() || observer.getActivity().isDestroyed()) {
                    return;
                }
                observer.getReceiver().onValidated(observer.getActivity(), validateResponse, null);
            }
        });
    }

    /** Stand-in only: the action code the next challenges answer with (FAILURE until set). */
    public synchronized void setChallengeResult(CardinalActionCode actionCode) {
        challengeResult = actionCode;
    }

    private synchronized CardinalActionCode getChallengeResult() {
        return challengeResult;
    }
}

/*
 * Stand-in for the Cardinal Mobile SDK init callback: Cardinal.init (stand-in) answers through it with
 * onSetupCompleted (a consumer session id) or onValidated (ERROR).
 */
package com.cardinalcommerce.cardinalmobilesdk.services;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {

    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse validateResponse, String serverJwt);
}

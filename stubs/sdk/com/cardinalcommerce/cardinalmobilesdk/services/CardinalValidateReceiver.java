/*
 * Stand-in for the Cardinal Mobile SDK challenge receiver: Cardinal.cca_continue (stand-in) reports the
 * challenge outcome through it.
 */
package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {

    void onValidated(Context context, ValidateResponse validateResponse, String serverJwt);
}

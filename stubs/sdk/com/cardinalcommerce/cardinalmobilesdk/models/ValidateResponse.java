/*
 * Stand-in for the Cardinal Mobile SDK validation response: only the action code the Cardinal
 * stand-in decided.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

public class ValidateResponse {

    private final CardinalActionCode actionCode;

    public ValidateResponse(CardinalActionCode actionCode) {
        this.actionCode = actionCode;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }
}

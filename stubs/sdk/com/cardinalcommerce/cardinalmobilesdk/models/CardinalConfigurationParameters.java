/*
 * Stand-in for the Cardinal Mobile SDK configuration given to Cardinal.configure: the environment.
 * With no server to reach, nothing depends on it.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;

public class CardinalConfigurationParameters {

    private CardinalEnvironment environment = CardinalEnvironment.STAGING;

    public CardinalEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(CardinalEnvironment environment) {
        this.environment = environment;
    }
}

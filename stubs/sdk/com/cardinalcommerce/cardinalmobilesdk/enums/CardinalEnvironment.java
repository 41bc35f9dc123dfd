/*
 * Stand-in for the Cardinal Mobile SDK environments, chosen in CardinalConfigurationParameters. The
 * Cardinal stand-in reaches neither.
 */
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}

/*
 * Stand-in for the Cardinal Mobile SDK action codes, the outcome a ValidateResponse carries. The
 * Cardinal stand-in answers challenges with FAILURE unless a test chooses another code, and a failed
 * init with ERROR.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS,
    FAILURE,
    CANCEL,
    ERROR
}

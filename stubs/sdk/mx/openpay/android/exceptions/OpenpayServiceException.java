/*
 * Stand-in for the OpenPay SDK service error: OpenPay's error code and a description, given by the
 * Openpay stand-in when the card data fails its checks.
 */
package mx.openpay.android.exceptions;

public class OpenpayServiceException extends Exception {

    private final int errorCode;
    private final String description;

    public OpenpayServiceException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * Stand-in for the OpenPay SDK communication error. The Openpay stand-in talks to no server and so
 * never raises it; the type exists for the app's callback and error handling.
 */
package mx.openpay.android.exceptions;

public class ServiceUnavailableException extends Exception {

    public ServiceUnavailableException(String message) {
        super(message);
    }
}

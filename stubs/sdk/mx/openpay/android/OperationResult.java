/*
 * Stand-in for the OpenPay SDK operation result: wraps what the Openpay stand-in produced (a Token).
 */
package mx.openpay.android;

public class OperationResult<T> {

    private final T result;

    public OperationResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}

/*
 * Stand-in for the OpenPay SDK callback: how the Openpay stand-in answers createToken (onSuccess or
 * onError; it never reports a communication error, as it talks to no server).
 */
package mx.openpay.android;

import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.exceptions.ServiceUnavailableException;

public interface OperationCallBack<T> {

    void onError(OpenpayServiceException error);

    void onCommunicationError(ServiceUnavailableException error);

    void onSuccess(OperationResult<T> operationResult);
}

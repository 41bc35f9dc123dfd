/*
 * Stand-in for Firebase Authentication's invalid-credentials error: raised by the stand-ins for a
 * phone number that is not in E.164 form, an unknown verification id or a wrong code.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}

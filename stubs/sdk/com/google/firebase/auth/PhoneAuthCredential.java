/*
 * Stand-in for Firebase Authentication's phone credential: the verification id the PhoneAuthProvider
 * stand-in sent and the code the user typed. The FirebaseAuth stand-in checks it when signing in.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    String getSmsCode() {
        return smsCode;
    }
}

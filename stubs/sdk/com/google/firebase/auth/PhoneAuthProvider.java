/*
 * Stand-in for Firebase Authentication's phone-number provider; the real library is not served by
 * any registry here. It sends no SMS and calls no server. verifyPhoneNumber checks that the number is
 * in E.164 form (else onVerificationFailed with FirebaseAuthInvalidCredentialsException), keeps a
 * six-digit code for the number (made once per number; a test can read it with getCode) and answers onCodeSent with a new verification id on the main thread. It never
 * verifies a number by itself (no onVerificationCompleted) and ignores the timeout.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PhoneAuthProvider {

    private static final Pattern E164_PHONE_NUMBER = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final int CODE_LENGTH = 6;

    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> codesByPhoneNumber = new HashMap<>();
    private static final Map<String, String> phoneNumbersByVerificationId = new HashMap<>();


    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken forceResendingToken) {
        if (phoneNumber == null || !E164_PHONE_NUMBER.matcher(phoneNumber).matches()) {
            final FirebaseException error = new FirebaseAuthInvalidCredentialsException(
                    "The phone number is not in E.164 form: " + phoneNumber);
            deliver(activity, new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(error);
                }
            });
            return;
        }
        final String verificationId = sendCode(phoneNumber);
        final ForceResendingToken token = new ForceResendingToken();
        deliver(activity, new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, token);
            }
        });
    }

    /** Stand-in only: the code kept for the number, or null when none was sent or set. */
    public static synchronized String getCode(String phoneNumber) {
        return codesByPhoneNumber.get(phoneNumber);
    }

    static synchronized String phoneNumberFor(String verificationId) {
        return phoneNumbersByVerificationId.get(verificationId);
    }

    private static synchronized String sendCode(String phoneNumber) {
        if (!codesByPhoneNumber.containsKey(phoneNumber)) {
            StringBuilder code = new StringBuilder(CODE_LENGTH);
            for (int i = 0; i < CODE_LENGTH; i++) {
                code.append(random.nextInt(10));
            }
            codesByPhoneNumber.put(phoneNumber, code.toString());
        }
        String verificationId = UUID.randomUUID().toString();
        phoneNumbersByVerificationId.put(verificationId, phoneNumber);
        return verificationId;
    }

    private void deliver(final Activity activity, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                callback.run();
            }
        });
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}

/*
 * Stand-in for the Firebase Authentication SDK (phone sign-in only); the real library is not served
 * by any registry here. It signs nobody in for real and makes no network call: signInWithCredential
 * checks the code that the PhoneAuthProvider stand-in keeps for the phone number and, when it
 * matches, answers with a user whose uid stays the same for that number while the process runs.
 * A wrong code or an unknown verification id fails with FirebaseAuthInvalidCredentialsException.
 * Nothing is persisted; no ID tokens are issued.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final String UID_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int UID_LENGTH = 28;

    private static FirebaseAuth instance;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, FirebaseUser> usersByPhoneNumber = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(credential.getVerificationId());
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification id is not one this service has sent."));
        }
        String expectedCode = PhoneAuthProvider.getCode(phoneNumber);
        if (expectedCode == null || !expectedCode.equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid."));
        }
        FirebaseUser user = usersByPhoneNumber.get(phoneNumber);
        if (user == null) {
            user = new FirebaseUser(newUid());
            usersByPhoneNumber.put(phoneNumber, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder(UID_LENGTH);
        for (int i = 0; i < UID_LENGTH; i++) {
            uid.append(UID_CHARACTERS.charAt(random.nextInt(UID_CHARACTERS.length())));
        }
        return uid.toString();
    }
}

/*
 * Stand-in for Firebase Authentication's user: the uid the FirebaseAuth stand-in gave the phone
 * number and that number. It holds no profile, provider data or tokens.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

/*
 * Stand-in for Firebase Authentication's user: the uid the FirebaseAuth stand-in gave the phone
 * number. It holds no profile, provider data or tokens.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}

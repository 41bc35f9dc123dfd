/*
 * Stand-in for Firebase Authentication's sign-in result: it only carries the signed-in user that the
 * FirebaseAuth stand-in hands back after a matching phone code.
 */
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

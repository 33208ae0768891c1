// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (firebase-auth can't be had here):
// the failure of linking a credential that another local user already holds.
package com.google.firebase.auth;

/**
 * In Firebase this extends FirebaseAuthException; here it extends Exception directly.
 */
public class FirebaseAuthUserCollisionException extends Exception {

    private final String errorCode;

    public FirebaseAuthUserCollisionException(String code, String message) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

// Stand-in for Firebase Auth's AuthResult (firebase-auth can't be had here).
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}

// Stand-in for Firebase Auth's AuthCredential (firebase-auth can't be had here): a provider and the
// provider account's token, which the FirebaseAuth stand-in keys its local users by.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    String accountKey() {
        return provider + ":" + token;
    }
}

/*
 * Enumerates sign-in providers for authentication; FACEBOOK is the only one defined.
 */
package com.seltavan.games.model.authentication

enum class FirebaseAuthProvider {
    FACEBOOK;
}

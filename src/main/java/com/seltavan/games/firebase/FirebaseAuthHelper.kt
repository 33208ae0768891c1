/*
 * Gives access to the shared FirebaseAuth instance and its signed-in user, which is null when
 * nobody is signed in.
 */
package com.seltavan.games.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class FirebaseAuthHelper {
    fun getFirebaseAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    fun getCurrentUser(): FirebaseUser? {
        return getFirebaseAuth().currentUser
    }

}

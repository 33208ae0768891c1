// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth can't be had here): sign-in succeeds
// locally with a generated user id; a provider account stays with the user it first signed in or
// was linked to, so linking it to another user fails with FirebaseAuthUserCollisionException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByAccount = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        currentUser = newUser();
        return result(currentUser);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = usersByAccount.get(credential.accountKey());
        if (user == null) {
            user = newUser();
            usersByAccount.put(credential.accountKey(), user);
        }
        currentUser = user;
        return result(user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        FirebaseUser holder = usersByAccount.get(credential.accountKey());
        if (holder != null && holder != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        usersByAccount.put(credential.accountKey(), user);
        return result(user);
    }

    private FirebaseUser newUser() {
        return new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
    }

    private static Task<AuthResult> result(FirebaseUser user) {
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }
}

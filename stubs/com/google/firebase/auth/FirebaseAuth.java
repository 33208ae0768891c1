// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth can't be had here): sign-in succeeds
// locally with a generated user id; a provider account stays with the user it first signed in or
// was linked to, so linking it to another user fails with FirebaseAuthUserCollisionException. The
// signed-in user is kept in the app's own data, as on a device, and an anonymous sign-in answers the
// anonymous user already signed in.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /**
     * This map lives only in memory, unlike the uid kept in preferences, so after a process
     * restart a provider account signs in as a new user; Firebase keeps that link on its server.
     */
    private final Map<String, FirebaseUser> usersByAccount = new HashMap<>();
    private final Map<String, FirebaseUser> usersByUid = new HashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        String uid = store().getString("uid", null);
        return uid == null ? null : usersByUid.computeIfAbsent(uid, id -> new FirebaseUser(this, id));
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        FirebaseUser user = getCurrentUser();
        if (user == null || usersByAccount.containsValue(user)) {
            user = newUser();
        }
        setCurrentUser(user);
        return result(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = usersByAccount.get(credential.accountKey());
        if (user == null) {
            user = newUser();
            usersByAccount.put(credential.accountKey(), user);
        }
        setCurrentUser(user);
        return result(user);
    }

    public synchronized void signOut() {
        store().edit().remove("uid").commit();
    }

    private void setCurrentUser(FirebaseUser user) {
        store().edit().putString("uid", user.getUid()).commit();
    }

    private SharedPreferences store() {
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_auth_stand_in", Context.MODE_PRIVATE);
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        FirebaseUser holder = usersByAccount.get(credential.accountKey());
        if (holder != null && holder != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        // Linking a provider account again to the user that already holds it succeeds here;
        // Firebase fails that with a provider-already-linked error.
        usersByAccount.put(credential.accountKey(), user);
        return result(user);
    }

    private FirebaseUser newUser() {
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        usersByUid.put(user.getUid(), user);
        return user;
    }

    private static Task<AuthResult> result(FirebaseUser user) {
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }
}

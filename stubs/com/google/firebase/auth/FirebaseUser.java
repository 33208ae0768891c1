// Stand-in for Firebase Auth's FirebaseUser (firebase-auth can't be had here): a user made locally
// by the FirebaseAuth stand-in, with a generated uid.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** No provider here hands over a profile name or an email address. */
    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    /** An unsigned ID token (JWT form) whose subject is this user's uid, valid for an hour. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored and every call builds a new token, while Firebase may answer a
        // cached token unless forceRefresh is true.
        long now = System.currentTimeMillis() / 1000;
        String header = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String payload = encode("{\"sub\":\"" + uid + "\",\"user_id\":\"" + uid + "\",\"iat\":" + now
                + ",\"exp\":" + (now + 3600) + "}");
        return Tasks.forResult(new GetTokenResult(header + "." + payload + "."));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}

// Stand-in for the Facebook SDK's LoginManager (Facebook login is an outside service that can't be had
// here). No Facebook screen can open, so a login reports an error to the registered callback, unless a
// test named the Facebook user with setTestUser: then it succeeds with a token for that user, which
// becomes the current AccessToken and Profile. The callback runs on the main thread, as in the SDK.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

public class LoginManager {

    private static LoginManager instance;
    private static String testUserId;
    private static String testUserName;

    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test hook: the Facebook user whom the next logins sign in (null: logins fail again). */
    public static synchronized void setTestUser(String userId, String name) {
        testUserId = userId;
        testUserName = name;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored; the SDK routes the login result through it, whereas
        // here the result is posted straight to this callback.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void logIn(Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        final String userId;
        final String name;
        synchronized (LoginManager.class) {
            userId = testUserId;
            name = testUserName;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null) {
                if (target != null) {
                    target.onError(new FacebookException("Facebook login is not available"));
                }
                return;
            }
            AccessToken token = new AccessToken("fb-token-" + userId, "", userId, permissions, null, null,
                    AccessTokenSource.TEST_USER, new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(userId, null, null, null, name, null));
            if (target != null) {
                target.onSuccess(new LoginResult(token, new HashSet<>(permissions), Collections.emptySet()));
            }
        });
    }
}

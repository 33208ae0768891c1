// Stand-in for the Facebook SDK's Profile (Facebook is an outside service that can't be had here): the
// current profile is the one the LoginManager stand-in set at login, or none.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
        // First, middle and last names and the link are dropped here, unlike the SDK's Profile.
        this.id = id;
        this.name = name;
    }

    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    public static synchronized void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }
}

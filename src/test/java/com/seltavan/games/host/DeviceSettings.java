/*
 * Supplies ANDROID_ID in Robolectric tests and leaves every other secure setting to Robolectric's
 * own shadow.
 */
package com.seltavan.games.host;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's device: Robolectric's settings hold no ANDROID_ID, which every device has; this one
 * answers a fixed id when none was put.
 */
@Implements(Settings.Secure.class)
public class DeviceSettings extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        // A value put through the content resolver still wins, including an ANDROID_ID set by a
        // test.
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        // Only a missing ANDROID_ID is replaced; other missing names stay null.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "5eb7a1c0d2f34e68" : value;
    }
}

// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config can't be had here): there
// is no server, so the values are the defaults read from the XML resource given to setDefaults
// (<entry><key>..</key><value>..</value></entry>), converted as Remote Config converts them.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(int resourceId) {
        values.clear();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            // Firebase logs an unreadable defaults file and keeps what it had read; this stub
            // throws instead.
            throw new IllegalStateException("Remote config defaults could not be read", e);
        }
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    /** No server answers, so nothing new is activated: completes with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && TRUE_REGEX.matcher(value).matches();
    }

    public synchronized long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}

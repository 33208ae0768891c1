// Stand-in for the Facebook SDK's AccessTokenSource (Facebook is an outside service that can't be had here).
package com.facebook;

/**
 * The SDK's enum has more sources than these four.
 */
public enum AccessTokenSource {
    NONE,
    FACEBOOK_APPLICATION_WEB,
    WEB_VIEW,
    TEST_USER
}

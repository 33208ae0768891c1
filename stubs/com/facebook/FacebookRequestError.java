// Stand-in for the Facebook SDK's FacebookRequestError (Facebook is an outside service that can't be had
// here): a Graph answer that failed carries one.
package com.facebook;

public final class FacebookRequestError {

    /**
     * Carries no code or message, unlike the SDK's error.
     */
    FacebookRequestError() {
    }
}

// Stand-in for the Facebook SDK's FacebookException (Facebook is an outside service that can't be had here).
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }
}

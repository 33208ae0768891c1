// Stand-in for the Facebook SDK's HttpMethod (Facebook is an outside service that can't be had here).
package com.facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}

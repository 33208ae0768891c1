// Stand-in for the Facebook SDK's GraphResponse (Facebook is an outside service that can't be had here).
package com.facebook;

public class GraphResponse {

    private final String rawResponse;
    private final FacebookRequestError error;

    /**
     * Only raw text and error are kept; the SDK's response also offers the parsed getJSONObject.
     */
    GraphResponse(String rawResponse, FacebookRequestError error) {
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public FacebookRequestError getError() {
        return error;
    }
}

/*
 * Sends an Event to the network layer by packing the public key, title and message into an
 * EventBody and handing it to networkRequest.logEvent with a callback.
 */
package com.flutterwave.raveandroid.data;

import com.flutterwave.raveandroid.data.events.Event;

public class EventLogger {
    /**
     * Null until EventLogger_MembersInjector sets it, so logEvent must not be called before
     * injection.
     */
    NetworkRequestImpl networkRequest;

    public EventLogger() {
    }

    public void logEvent(final Event event, String publicKey) {
        EventBody eventBody = new EventBody(publicKey, event.getTitle(), event.getMessage());
        networkRequest.logEvent(eventBody, new Callbacks.OnLogEventComplete() {
            @Override
            public void onSuccess(String response) {
                event.getTitle();
            }

            @Override
            public void onError(String error) {
                String message = event.getMessage() + error;
            }
        });
    }
}

// Stand-in for the Facebook SDK's GameRequestContent (Facebook is an outside service that can't be had here).
package com.facebook.share.model;

public final class GameRequestContent {

    private final String message;

    private GameRequestContent(Builder builder) {
        message = builder.message;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {

        /**
         * Only the message is kept; the SDK's builder also sets recipients and title.
         */
        private String message;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}

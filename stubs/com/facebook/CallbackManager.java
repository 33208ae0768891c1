// Stand-in for the Facebook SDK's CallbackManager (Facebook is an outside service that can't be had
// here): no Facebook screen is ever started, so no activity result is Facebook's to handle.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            // Always false, whereas the SDK's manager claims the results of its own requests.
            return (requestCode, resultCode, data) -> false;
        }
    }
}

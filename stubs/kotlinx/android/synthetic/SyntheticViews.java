// Stands in for the Kotlin Android Extensions synthetic accessors: the lookup behind the
// properties in kotlinx.android.synthetic.main.*. It returns an unannotated (platform) type, as the
// plugin's accessors did, so callers may write both `view.x` and `view?.x`; a Fragment without a
// view gives null.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    /**
     * Looks up on every access, where the plugin cached found views.
     */
    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}

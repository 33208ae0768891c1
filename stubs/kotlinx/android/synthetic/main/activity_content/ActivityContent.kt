// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_content: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_content

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
/**
 * Activity receivers only; the plugin also gave Fragment ones.
 */
val Activity.textViewToolbarBack get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarBack)

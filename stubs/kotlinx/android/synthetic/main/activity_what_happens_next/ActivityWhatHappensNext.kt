// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_what_happens_next: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_what_happens_next

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Found again on every read; Kotlin Android Extensions caches found views.
 */
val Activity.btnWhatHappensNextOk get() = SyntheticViews.find<Button>(this, R.id.btnWhatHappensNextOk)
val Activity.textViewWhatHappensNextInfo get() = SyntheticViews.find<TextView>(this, R.id.textViewWhatHappensNextInfo)

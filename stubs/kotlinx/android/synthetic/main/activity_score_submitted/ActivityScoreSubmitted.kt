// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_score_submitted: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_score_submitted

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Activity only; the plugin also covered fragments.
 */
val Activity.btnScoreSubmittedOk get() = SyntheticViews.find<Button>(this, R.id.btnScoreSubmittedOk)
val Activity.textViewScoreSubmittedInfo get() = SyntheticViews.find<TextView>(this, R.id.textViewScoreSubmittedInfo)

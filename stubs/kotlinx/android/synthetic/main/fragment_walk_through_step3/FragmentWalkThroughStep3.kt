// Stands in for the Kotlin Android Extensions synthetic accessors of layout fragment_walk_through_step3: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_walk_through_step3

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Found again each read; Kotlin Android Extensions caches views.
 */
val Fragment.textViewWalkThrough3GotIt get() = SyntheticViews.find<TextView>(this, R.id.textViewWalkThrough3GotIt)

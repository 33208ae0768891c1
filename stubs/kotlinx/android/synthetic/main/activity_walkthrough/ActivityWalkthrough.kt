// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_walkthrough: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_walkthrough

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Activity only; the plugin also covered fragments.
 */
val Activity.viewPagerWalkthrough get() = SyntheticViews.find<ViewPager>(this, R.id.viewPagerWalkthrough)

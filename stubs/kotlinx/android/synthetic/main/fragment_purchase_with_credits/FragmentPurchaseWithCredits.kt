// Stands in for the Kotlin Android Extensions synthetic accessors of layout fragment_purchase_with_credits: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_purchase_with_credits

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Found again on every read; Kotlin Android Extensions caches found views.
 */
val Fragment.recyclerViewCreditBundleCredits get() = SyntheticViews.find<RecyclerView>(this, R.id.recyclerViewCreditBundleCredits)
val Fragment.progressBarLoaderCreditBundleCredits get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderCreditBundleCredits)

// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_credit_purchase: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_credit_purchase

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each access repeats findViewById, where the plugin's accessors cached views per activity.
 */
val Activity.buttonCreditPurchaseNext get() = SyntheticViews.find<Button>(this, R.id.buttonCreditPurchaseNext)
val Activity.editTextCreditPurchaseEmail get() = SyntheticViews.find<EditText>(this, R.id.editTextCreditPurchaseEmail)
val Activity.editTextCreditPurchaseFirstName get() = SyntheticViews.find<EditText>(this, R.id.editTextCreditPurchaseFirstName)
val Activity.editTextCreditPurchaseLastName get() = SyntheticViews.find<EditText>(this, R.id.editTextCreditPurchaseLastName)
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.progressBarLoaderCreditPurchase get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderCreditPurchase)

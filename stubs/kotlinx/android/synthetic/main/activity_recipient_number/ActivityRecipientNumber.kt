// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_recipient_number: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_recipient_number

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Lookups are repeated per access; the plugin cached them.
 */
val Activity.btnRecipientNumberNext get() = SyntheticViews.find<Button>(this, R.id.btnRecipientNumberNext)
val Activity.editTextRecipientUsername get() = SyntheticViews.find<EditText>(this, R.id.editTextRecipientUsername)
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.progressBarLoaderRecipientNumber get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderRecipientNumber)

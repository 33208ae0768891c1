// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_send_lives: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_send_lives

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Activity receivers only; the plugin also gave Fragment ones.
 */
val Activity.btnSendLivesNext get() = SyntheticViews.find<Button>(this, R.id.btnSendLivesNext)
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.seekBarSendLivesSlider get() = SyntheticViews.find<SeekBar>(this, R.id.seekBarSendLivesSlider)
val Activity.textViewSendLivesAvailable get() = SyntheticViews.find<TextView>(this, R.id.textViewSendLivesAvailable)
val Activity.textViewSendLivesRemaining get() = SyntheticViews.find<TextView>(this, R.id.textViewSendLivesRemaining)
val Activity.textViewSendLivesSelectedAmount get() = SyntheticViews.find<TextView>(this, R.id.textViewSendLivesSelectedAmount)

// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_send_lives_review: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_send_lives_review

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.seltavan.games.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read repeats findViewById, where the plugin's accessors cached views per activity.
 */
val Activity.btnSendLivesReviewSendNow get() = SyntheticViews.find<Button>(this, R.id.btnSendLivesReviewSendNow)
val Activity.imageViewSendLivesReviewProfilePhoto get() = SyntheticViews.find<CircleImageView>(this, R.id.imageViewSendLivesReviewProfilePhoto)
val Activity.imageViewSendLivesReviewProfilePlaceholder get() = SyntheticViews.find<ImageView>(this, R.id.imageViewSendLivesReviewProfilePlaceholder)
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.progressBarLoaderSendLivesReview get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderSendLivesReview)
val Activity.textViewSendLivesReviewLifeAmount get() = SyntheticViews.find<TextView>(this, R.id.textViewSendLivesReviewLifeAmount)
val Activity.textViewSendLivesReviewUsername get() = SyntheticViews.find<TextView>(this, R.id.textViewSendLivesReviewUsername)

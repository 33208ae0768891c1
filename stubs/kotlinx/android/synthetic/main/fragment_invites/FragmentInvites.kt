// Stands in for the Kotlin Android Extensions synthetic accessors of layout fragment_invites: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_invites

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.lzyzsd.circleprogress.ArcProgress
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Every property here calls SyntheticViews.find again on each read and keeps no cache, whereas
 * Kotlin Android Extensions keeps found views in a per-fragment cache that is cleared when the
 * fragment's view is destroyed.
 */
val Fragment.arcProgressInvites get() = SyntheticViews.find<ArcProgress>(this, R.id.arcProgressInvites)
val Fragment.imageViewFacebookShare get() = SyntheticViews.find<ImageView>(this, R.id.imageViewFacebookShare)
val Fragment.imageViewInvitesLevel get() = SyntheticViews.find<ImageView>(this, R.id.imageViewInvitesLevel)
val Fragment.imageViewNoInvites get() = SyntheticViews.find<ImageView>(this, R.id.imageViewNoInvites)
val Fragment.imageViewShareMore get() = SyntheticViews.find<ImageView>(this, R.id.imageViewShareMore)
val Fragment.imageViewTelegramShare get() = SyntheticViews.find<ImageView>(this, R.id.imageViewTelegramShare)
val Fragment.imageViewWhatsAppShare get() = SyntheticViews.find<ImageView>(this, R.id.imageViewWhatsAppShare)
val Fragment.layoutInvitesHeading get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutInvitesHeading)
val Fragment.layoutInvitesInfo get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutInvitesInfo)
val Fragment.layoutInvitesStatus get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutInvitesStatus)
val Fragment.layoutShareLinksButtons get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutShareLinksButtons)
val Fragment.layoutToolbarLeaderboard get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutToolbarLeaderboard)
val Fragment.layoutsInfoInvites get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutsInfoInvites)
val Fragment.layoutsInfoNoInvites get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutsInfoNoInvites)
val Fragment.progressBarLoaderInvites get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderInvites)
val Fragment.textViewInvitesEarnings get() = SyntheticViews.find<TextView>(this, R.id.textViewInvitesEarnings)
val Fragment.textViewInvitesLevel get() = SyntheticViews.find<TextView>(this, R.id.textViewInvitesLevel)
val Fragment.textViewInvitesReferralsNeeded get() = SyntheticViews.find<TextView>(this, R.id.textViewInvitesReferralsNeeded)
val Fragment.viewKonfettiInvites get() = SyntheticViews.find<KonfettiView>(this, R.id.viewKonfettiInvites)

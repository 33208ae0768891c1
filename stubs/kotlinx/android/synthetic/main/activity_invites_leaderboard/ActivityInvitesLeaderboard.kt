// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_invites_leaderboard: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_invites_leaderboard

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Every property here looks up its view anew on each read, while the plugin kept found views in a
 * per-activity cache.
 */
val Activity.imageViewLeaderboardProfilePicture get() = SyntheticViews.find<CircleImageView>(this, R.id.imageViewLeaderboardProfilePicture)
val Activity.imageViewLeaderboardProfilePicturePlaceholder get() = SyntheticViews.find<ImageView>(this, R.id.imageViewLeaderboardProfilePicturePlaceholder)
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.layoutUserLeaderboard get() = SyntheticViews.find<RelativeLayout>(this, R.id.layoutUserLeaderboard)
val Activity.progressBarLoaderLeaderboard get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderLeaderboard)
val Activity.recyclerViewLeaderboard get() = SyntheticViews.find<RecyclerView>(this, R.id.recyclerViewLeaderboard)
val Activity.textViewLeaderboardPrize get() = SyntheticViews.find<TextView>(this, R.id.textViewLeaderboardPrize)
val Activity.textViewLeaderboardScore get() = SyntheticViews.find<TextView>(this, R.id.textViewLeaderboardScore)
val Activity.textViewLeaderboardUsername get() = SyntheticViews.find<TextView>(this, R.id.textViewLeaderboardUsername)
val Activity.textViewNoLeaderboard get() = SyntheticViews.find<TextView>(this, R.id.textViewNoLeaderboard)
val Activity.textViewToolbarBack get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarBack)
val Activity.textViewUserLeaderboardRank get() = SyntheticViews.find<TextView>(this, R.id.textViewUserLeaderboardRank)
val Activity.textViewUserLeaderboardWinner get() = SyntheticViews.find<TextView>(this, R.id.textViewUserLeaderboardWinner)

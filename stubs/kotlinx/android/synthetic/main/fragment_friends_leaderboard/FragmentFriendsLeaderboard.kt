// Stands in for the Kotlin Android Extensions synthetic accessors of layout fragment_friends_leaderboard: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_friends_leaderboard

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seltavan.games.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Every property here calls SyntheticViews.find again on each read and keeps no cache, whereas
 * Kotlin Android Extensions keeps found views in a per-fragment cache that is cleared when the
 * fragment's view is destroyed.
 */
val Fragment.buttonShareReferralCode get() = SyntheticViews.find<Button>(this, R.id.buttonShareReferralCode)
val Fragment.imageViewFriendsLeaderboardPrizeCredits get() = SyntheticViews.find<ImageView>(this, R.id.imageViewFriendsLeaderboardPrizeCredits)
val Fragment.imageViewFriendsLeaderboardProfilePicture get() = SyntheticViews.find<CircleImageView>(this, R.id.imageViewFriendsLeaderboardProfilePicture)
val Fragment.imageViewFriendsLeaderboardProfilePicturePlaceholder get() = SyntheticViews.find<ImageView>(this, R.id.imageViewFriendsLeaderboardProfilePicturePlaceholder)
val Fragment.layoutFriendsInfoContainer get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutFriendsInfoContainer)
val Fragment.layoutFriendsLeaderboardConnectWithFacebook get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutFriendsLeaderboardConnectWithFacebook)
val Fragment.layoutFriendsLeaderboardNoFriends get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutFriendsLeaderboardNoFriends)
val Fragment.layoutFriendsLeaderboardPrizeCredits get() = SyntheticViews.find<RelativeLayout>(this, R.id.layoutFriendsLeaderboardPrizeCredits)
val Fragment.layoutFriendsUserLeaderboard get() = SyntheticViews.find<RelativeLayout>(this, R.id.layoutFriendsUserLeaderboard)
val Fragment.progressBarLoaderFriendsLeaderboard get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderFriendsLeaderboard)
val Fragment.textViewFriendsLeaderboardCutOffScore get() = SyntheticViews.find<TextView>(this, R.id.textViewFriendsLeaderboardCutOffScore)
val Fragment.textViewFriendsLeaderboardScore get() = SyntheticViews.find<TextView>(this, R.id.textViewFriendsLeaderboardScore)
val Fragment.textViewFriendsLeaderboardUsername get() = SyntheticViews.find<TextView>(this, R.id.textViewFriendsLeaderboardUsername)
val Fragment.textViewFriendsUserLeaderboardRank get() = SyntheticViews.find<TextView>(this, R.id.textViewFriendsUserLeaderboardRank)

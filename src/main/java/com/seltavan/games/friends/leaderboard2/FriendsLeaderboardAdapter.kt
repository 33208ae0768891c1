/*
 * Turns paged friend leaderboard entries into RecyclerView rows. Friends with a positive score
 * show rank, score and medal, while zero-score friends show a challenge button whose click is
 * passed to the FriendsLeaderboardView. onBindViewHolder compares each item with the one above it
 * to decide where the challenge header goes, so the result depends on list order. Entries that are
 * not loaded yet, which arrive as null, get a blank invisible row. Avatars are loaded through
 * ImageLoader when a profile image exists; otherwise a letter drawable is used.
 */
package com.seltavan.games.friends.leaderboard2

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltavan.games.R
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardView
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.friends.FriendsPrizeMedal
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.view.click.ViewClickBinder
import de.hdodenhof.circleimageview.CircleImageView

class FriendsLeaderboardAdapter(
        private val activity: Activity,
        private val view: FriendsLeaderboardView)
    : PagedListAdapter<FriendsLeaderboardItem, FriendsLeaderboardAdapter.FriendsLeaderboardViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows are matched by userId and their contents by equals. For example, the same userId
         * with a new score counts as the same row with changed contents, so the row is rebound
         * rather than removed and reinserted.
         */
        private val diffCallback = object: DiffUtil.ItemCallback<FriendsLeaderboardItem>() {
            override fun areItemsTheSame(oldItem: FriendsLeaderboardItem, newItem: FriendsLeaderboardItem): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: FriendsLeaderboardItem, newItem: FriendsLeaderboardItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The MATERIAL palette's randomColor is read on every letter-avatar bind, so a recycled or
     * rebound row can get a different colour.
     */
    private val colorGenerator: ColorGenerator = ColorGenerator.MATERIAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsLeaderboardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_friends_leaderboard_item, parent, false)
        return FriendsLeaderboardViewHolder(view)
    }

    override fun onBindViewHolder(holder: FriendsLeaderboardViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The previous item is null for the first row, and also when the row above has not been
        // loaded yet.
        val previousItem = if (position == 0) null else getItem(position - 1)
        if (currentItem != null) {
            holder.itemLayout.visibility = View.VISIBLE
            holder.usernameText.text = currentItem.username
            // Show the challenge header above the first friend without a score
            when {
                // Elvis binds tighter than the comparison, so this reads as (previous score or 0)
                // > 0. For example, a previous score of 12 and a current score of 0 show the
                // header, but 0 followed by 0 hides it.
                previousItem?.score ?: 0 > 0 &&
                        currentItem.score == 0 -> holder.challengeTextLayout.visibility = View.VISIBLE
                // This covers a zero-score first row, where nobody has scored. It also covers a
                // zero-score row whose predecessor is still unloaded.
                previousItem == null && currentItem.score == 0 -> holder.challengeTextLayout.visibility = View.VISIBLE
                else -> holder.challengeTextLayout.visibility = View.GONE
            }
            bindAvatar(holder, currentItem)
            // Every branch sets the medal visibility explicitly because holders are recycled and
            // may still carry a previous row's state.
            when (currentItem.medal) {
                FriendsPrizeMedal.GOLD -> {
                    holder.medalLayout.visibility = View.VISIBLE
                    holder.medalImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_gold_star))
                }
                FriendsPrizeMedal.SILVER -> {
                    holder.medalLayout.visibility = View.VISIBLE
                    holder.medalImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_silver_star))
                }
                FriendsPrizeMedal.BRONZE -> {
                    holder.medalLayout.visibility = View.VISIBLE
                    holder.medalImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bronze_star))
                }
                FriendsPrizeMedal.NO_MEDAL -> holder.medalLayout.visibility = View.INVISIBLE
            }
            // Rank and score appear only for positive scores. A score of 0 switches the row to
            // challenge mode.
            if (currentItem.score > 0) {
                holder.rankText.visibility = View.VISIBLE
                holder.challengeText.visibility = View.GONE
                holder.scoreText.visibility = View.VISIBLE
                holder.scoreText.text = "${currentItem.score}"
                holder.rankText.text = "${currentItem.rank}"
            } else {
                holder.rankText.visibility = View.INVISIBLE
                holder.challengeText.visibility = View.VISIBLE
                if (currentItem.challenged) {
                    holder.challengeText.isEnabled = false
                    holder.challengeText.text = activity.getString(R.string.sent)
                } else {
                    holder.challengeText.isEnabled = true
                    holder.challengeText.text = activity.getString(R.string.challenge)
                }
                // Zero-score rows hide the medal completely, overriding the INVISIBLE state that
                // NO_MEDAL set above.
                holder.medalLayout.visibility = View.GONE
                holder.scoreText.visibility = View.GONE
            }
            // The same params object is edited on every bind. addRule replaces the existing
            // START_OF anchor, so a recycled row switches cleanly between the challenge view and
            // the medal layout. Assigning the params back afterwards makes the view lay itself out
            // again.
            var params = holder.usernameText.layoutParams as RelativeLayout.LayoutParams
            if (holder.challengeText.visibility == View.VISIBLE) {
                // The RelativeLayout START_OF rule ends the username just before this view.
                params.addRule(RelativeLayout.START_OF, holder.challengeText.id)
            } else {
                params.addRule(RelativeLayout.START_OF, holder.medalLayout.id)
            }
            holder.usernameText.layoutParams = params
            // A listener is attached only while the button is enabled. The lambda captures this
            // bind's item, so the click reports the friend currently shown in the row.
            if (holder.challengeText.isEnabled) {
                ViewClickBinder.onClick(holder.challengeText) {
                    view.showFriendItem(currentItem)
                }
            }
        } else {
            // While a page is loading, the row keeps its size but is hidden. Its text and click
            // listener are cleared so a recycled row shows no stale data.
            holder.itemLayout.visibility = View.INVISIBLE
            holder.challengeTextLayout.visibility = View.GONE
            holder.usernameText.text = ""
            holder.scoreText.text = ""
            holder.rankText.text = ""
            holder.challengeText.setOnClickListener(null)
        }
    }

    /**
     * An empty or null profileImage counts as missing, and the letter placeholder is used instead.
     * Exactly one of the two image views is visible at a time.
     */
    private fun bindAvatar(holder: FriendsLeaderboardViewHolder, item: FriendsLeaderboardItem) {
        if (!TextUtils.isEmpty(item.profileImage)) {
            holder.profilePicture.visibility = View.VISIBLE
            holder.profilePicturePlaceholder.visibility = View.GONE
            ImageLoader.loadImage(activity, holder.profilePicture, item.profileImage)
        } else {
            holder.profilePicture.visibility = View.GONE
            holder.profilePicturePlaceholder.visibility = View.VISIBLE
            loadLetterAvatar(holder, item.username)
        }
    }

    // Placeholder avatar showing the first letter of the username
    private fun loadLetterAvatar(holder: FriendsLeaderboardViewHolder, username: String) {
        // username must be non-empty because its first character is read directly. The third
        // argument sets the corner radius of the rounded rectangle.
        val drawable = TextDrawable.builder()
                .buildRoundRect(username[0].toString().toUpperCase(), colorGenerator.randomColor, 500)
        holder.profilePicturePlaceholder.setImageDrawable(drawable)
    }

    /**
     * View lookups run once for each inflated row and are then reused on every bind of that
     * holder.
     */
    class FriendsLeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val challengeTextLayout: RelativeLayout = itemView.findViewById(R.id.layoutChallengeFriendText)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.layoutFriendLeaderboardItem)
        val profilePicturePlaceholder = itemView.findViewById<ImageView>(R.id.imageViewFriendsLeaderboardItemProfilePicturePlaceholder)
        val profilePicture = itemView.findViewById<CircleImageView>(R.id.imageViewFriendsLeaderboardItemProfilePicture)
        val medalImage: ImageView = itemView.findViewById(R.id.imageViewFriendsLeaderboardMedal)
        val medalLayout: RelativeLayout = itemView.findViewById(R.id.layoutFriendsLeaderboardItemMedal)
        val usernameText: TextView = itemView.findViewById(R.id.textViewFriendsLeaderboardItemUsername)
        val rankText = itemView.findViewById<TextView>(R.id.textViewFriendsLeaderboardRank)
        val scoreText: TextView = itemView.findViewById(R.id.textViewFriendsLeaderboardItemScore)
        val challengeText: TextView = itemView.findViewById(R.id.textViewFriendsLeaderboardItemChallenge)
    }
}

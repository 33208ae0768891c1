/*
 * Binds paged leaderboard entries into RecyclerView rows, with DiffUtil matching entries by user
 * id and then by full equality. A null item from the paged list appears as a loading row where
 * only the progress bar is visible. A loaded row shows rank, score and name, and either a profile
 * image or a coloured initial. It shows at most one prize: a cash prize formatted with the
 * currency passed in, otherwise a credits prize, otherwise a coin prize. The credits and coin
 * prizes share one layout and differ only in their icon.
 */
package com.seltavan.games.leaderboard.global.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltavan.games.R
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.util.Locale

class LeaderboardAdapter(
        private val activity: Activity,
        private val currency: String
) : PagedListAdapter<GameLeaderboardItem, LeaderboardAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This is a library palette, and randomColor picks a fresh colour from it on each placeholder
     * bind, so a rebound row may change colour.
     */
    private val colorGenerator: ColorGenerator = ColorGenerator.MATERIAL

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions that are not loaded yet return null, and the else branch renders them as a
        // spinner row.
        val item = getItem(position)
        if (item != null) {
            holder.itemLayout.visibility = View.VISIBLE
            holder.progressBar.visibility = View.GONE
            holder.rank.text = item.rank.toString()
            bindAvatar(holder, item)
            holder.username.text = item.username
            // The cast assumes the username view sits directly in a RelativeLayout, and the rule
            // added below changes these same params before they are assigned back.
            var params = holder.username.layoutParams as RelativeLayout.LayoutParams
            // Branches are checked in order, so a positive cash prize hides credits and coins, and
            // a credits prize hides coins.
            when {
                item.prize > 0 -> {
                    holder.prize.visibility = View.VISIBLE
                    holder.prizeCreditsLayout.visibility = View.GONE
                    val prizeId = holder.prize.id
                    // START_OF needs a real view id to anchor against, so a prize view without one
                    // fails fast here.
                    if (prizeId == View.NO_ID) {
                        throw RuntimeException("Id is not set for ${holder.prize}")
                    }
                    params.addRule(RelativeLayout.START_OF, prizeId)
                    holder.username.layoutParams = params
                    // The amount goes through toInt() and a US-grouped number format whatever the
                    // device locale, so 1234567 becomes 1,234,567.
                    holder.prize.text = String.format(
                            activity.getString(R.string.prize),
                            ViewUtils.wrapForBidi(currency),
                            ViewUtils.wrapForBidi(NumberFormat.getNumberInstance(Locale.US).format(item.prize.toInt()))
                    )
                }
                item.prizeCredits > 0 -> {
                    holder.prize.visibility = View.GONE
                    holder.prizeCreditsLayout.visibility = View.VISIBLE
                    holder.prizeCreditsIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_lives_store_offer))
                    holder.prizeCredits.text = String.format(activity.getString(R.string.leaderboard_lives_prize, ViewUtils.wrapForBidi(item.prizeCredits.toString())))
                }
                item.prizeCoins > 0 -> {
                    holder.prize.visibility = View.GONE
                    holder.prizeCreditsLayout.visibility = View.VISIBLE
                    holder.prizeCreditsIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_coin))
                    holder.prizeCredits.text = String.format(activity.getString(R.string.leaderboard_lives_prize, ViewUtils.wrapForBidi(item.prizeCoins.toString())))
                }
                else -> {
                    // With no prize of any kind, both prize views are hidden.
                    holder.prize.visibility = View.GONE
                    holder.prizeCreditsLayout.visibility = View.GONE
                }
            }
            holder.score.text = item.score.toString()
        } else {
            holder.itemLayout.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and the root must be a
        // RelativeLayout for the cast below.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_leaderboard_item, parent, false)
        return ViewHolder(view as RelativeLayout)
    }

    private fun bindAvatar(holder: ViewHolder, item: GameLeaderboardItem) {
        // isEmpty treats both null and an empty string as no image, so either one falls back to
        // the placeholder.
        if (!TextUtils.isEmpty(item.profileImage)) {
            holder.avatar.visibility = View.VISIBLE
            holder.avatarPlaceholder.visibility = View.GONE
            ImageLoader.loadImage(activity, holder.avatar, item.profileImage)
        } else {
            holder.avatar.visibility = View.GONE
            holder.avatarPlaceholder.visibility = View.VISIBLE
            bindPlaceholder(holder, item.username)
        }
    }

    private fun bindPlaceholder(holder: ViewHolder, username: String) {
        // This reads username[0], so the username must be non-empty. For example, "zed" gives a
        // rounded square showing "Z", upper-cased in the default locale.
        val drawable = TextDrawable.builder().buildRoundRect(username[0].toString().uppercase(Locale.getDefault()), colorGenerator.randomColor, 500)
        holder.avatarPlaceholder.setImageDrawable(drawable)
    }

    class ViewHolder(layout: RelativeLayout) : RecyclerView.ViewHolder(layout) {
        val itemLayout: RelativeLayout = layout.findViewById(R.id.layoutLeaderboardItem)
        val rank: TextView = layout.findViewById(R.id.textViewLeaderboardRank)
        val avatar: CircleImageView = layout.findViewById(R.id.imageViewLeaderboardProfilePicture)
        val avatarPlaceholder: ImageView = layout.findViewById(R.id.imageViewLeaderboardProfilePicturePlaceholder)
        val username: TextView = layout.findViewById(R.id.textViewLeaderboardUsername)
        val prize: TextView = layout.findViewById(R.id.textViewLeaderboardPrize)
        val prizeCreditsLayout: RelativeLayout = layout.findViewById(R.id.layoutLeaderboardPrizeCredits)
        val prizeCredits: TextView = layout.findViewById(R.id.textViewLeaderboardPrizeCredits)
        val score: TextView = layout.findViewById(R.id.textViewLeaderboardScore)
        val progressBar: ProgressBar = layout.findViewById(R.id.progressBarLoaderLeaderboardItem)
        val prizeCreditsIcon: ImageView = layout.findViewById(R.id.imageViewLeaderboardPrizeCredits)
    }

    companion object {
        /**
         * All adapter instances share this callback. areItemsTheSame keeps a row's identity by
         * userId, and areContentsTheSame uses equals to decide whether the row needs rebinding.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GameLeaderboardItem>() {
            override fun areContentsTheSame(oldItem: GameLeaderboardItem, newItem: GameLeaderboardItem): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: GameLeaderboardItem, newItem: GameLeaderboardItem): Boolean {
                return oldItem.userId == newItem.userId
            }
        }
    }
}

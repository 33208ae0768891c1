/*
 * Binds paged invites-leaderboard rows into a RecyclerView, and the paging library's diffing
 * decides which rows change between lists. A position whose item has not loaded yet shows only a
 * progress bar. A loaded item shows its rank, avatar, username and invite count, plus a prize
 * formatted with the adapter's currency when that prize is positive. The avatar comes from the
 * profile image URL when one is present; otherwise the row gets a rounded letter tile in a random
 * material color. currency is mutable, and a change reaches only rows bound afterwards.
 */
package com.seltavan.games.module.inviteleaderboard.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltavan.games.R
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.util.Locale

class InvitesLeaderboardAdapter(
        private val activity: Activity,
        var currency: String
) : PagedListAdapter<InvitesLeaderboardItem, InvitesLeaderboardAdapter.LeaderboardViewHolder>(DIFF_CALLBACK) {

    /**
     * randomColor is drawn on each bind, so a row's letter tile can change color whenever that row
     * is rebound.
     */
    private val colorGenerator: ColorGenerator = ColorGenerator.MATERIAL

    companion object {
        /**
         * Uses full equality for content and the userId field for identity, so rows with the same userId
         * are treated as the same entry and rebound only when some other field differs.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InvitesLeaderboardItem>() {
            override fun areContentsTheSame(oldItem: InvitesLeaderboardItem, newItem: InvitesLeaderboardItem): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: InvitesLeaderboardItem, newItem: InvitesLeaderboardItem): Boolean {
                return oldItem.userId == newItem.userId
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        // The cast requires the layout's root to be a RelativeLayout, because the ViewHolder
        // constructor takes one; any other root throws ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_invites_leaderboard_item, parent, false) as RelativeLayout

        return LeaderboardViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val item = getItem(position)

        // getItem returns null for a placeholder position whose page has not loaded yet.
        if (item != null) {
            // Both visibilities are set on every bind because a recycled holder may still be in
            // the placeholder state.
            holder.layoutItem.visibility = View.VISIBLE
            holder.progressBar.visibility = View.GONE
            holder.rankView.text = item.rank.toString()

            bindAvatar(holder, item)

            holder.usernameView.text = item.username

            if (item.prize > 0) {
                holder.prizeView.visibility = View.VISIBLE

                // The prize goes through toInt and US grouping, so a prize of 12500 is shown as
                // 12,500. The currency and the number are each wrapped for bidi before they are
                // put into the prize string.
                holder.prizeView.text = String.format(activity.getString(R.string.prize),
                        ViewUtils.wrapForBidi(currency), ViewUtils.wrapForBidi(NumberFormat.getNumberInstance(Locale.US).format(item.prize.toInt()))
                )
            } else {
                // Hidden for zero or negative prizes so that a recycled row does not keep showing
                // an earlier prize.
                holder.prizeView.visibility = View.GONE
            }

            holder.invitesView.text = item.invites.toString()
        } else {
            holder.layoutItem.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE
        }
    }

    private fun bindAvatar(holder: LeaderboardViewHolder, item: InvitesLeaderboardItem) {
        val userImageUrl = item.profileImage

        // TextUtils.isEmpty treats both null and an empty URL as having no image.
        if (!TextUtils.isEmpty(userImageUrl)) {
            // The photo and the placeholder swap visibility so that only one of them shows in a
            // recycled row.
            holder.profileImage.visibility = View.VISIBLE
            holder.profilePlaceholder.visibility = View.GONE

            ImageLoader.loadImage(activity, holder.profileImage, userImageUrl)
        } else {
            holder.profileImage.visibility = View.GONE
            holder.profilePlaceholder.visibility = View.VISIBLE

            bindLetterAvatar(holder, item.username)
        }
    }

    private fun bindLetterAvatar(holder: LeaderboardViewHolder, username: String) {
        // Uses the upper-cased first character of the username, so the username must be non-empty
        // at this point.
        val drawable = TextDrawable.builder()
                .buildRoundRect(username[0].toString().toUpperCase(), colorGenerator.randomColor, 500)

        holder.profilePlaceholder.setImageDrawable(drawable)
    }

    /**
     * Looks up each child view once at creation, so binding does not repeat findViewById.
     */
    class LeaderboardViewHolder(layout: RelativeLayout) : RecyclerView.ViewHolder(layout) {

        val layoutItem: RelativeLayout = layout.findViewById(R.id.layoutLeaderboardItem)
        val rankView: TextView = layout.findViewById(R.id.textViewLeaderboardRank)
        val profileImage: CircleImageView = layout.findViewById(R.id.imageViewLeaderboardProfilePicture)
        val profilePlaceholder: ImageView = layout.findViewById(R.id.imageViewLeaderboardProfilePicturePlaceholder)
        val usernameView: TextView = layout.findViewById(R.id.textViewLeaderboardUsername)
        val prizeView: TextView = layout.findViewById(R.id.textViewLeaderboardPrize)
        val invitesView: TextView = layout.findViewById(R.id.textViewLeaderboardInvites)
        val progressBar: ProgressBar = layout.findViewById(R.id.progressBarLoaderLeaderboardItem)
    }
}

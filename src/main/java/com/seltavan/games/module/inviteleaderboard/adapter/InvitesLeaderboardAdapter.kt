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
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.R
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.util.Locale

class InvitesLeaderboardAdapter(
        private val activity: Activity,
        private val currency: String
) : d.r.g_2<InvitesLeaderboardItem, InvitesLeaderboardAdapter.LeaderboardViewHolder>(DIFF_CALLBACK) {

    private val colorGenerator: f.a.a.b.a = f.a.a.b.a.c

    companion object {
        /**
         * Uses full equality for content and the e() field for identity, so rows with the same e()
         * are treated as the same entry and rebound only when some other field differs.
         */
        private val DIFF_CALLBACK = object : androidx.recyclerview.widget.g_2.d_2<InvitesLeaderboardItem>() {
            override fun a(oldItem: InvitesLeaderboardItem, newItem: InvitesLeaderboardItem): Boolean {
                return oldItem == newItem
            }

            override fun b(oldItem: InvitesLeaderboardItem, newItem: InvitesLeaderboardItem): Boolean {
                return oldItem.e() == newItem.e()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_invites_leaderboard_item, parent, false) as RelativeLayout

        return LeaderboardViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        // A null item is a placeholder for a row not yet loaded by the paged list.
        val item = a(position)

        if (item != null) {
            holder.layoutItem.visibility = View.VISIBLE
            holder.progressBar.visibility = View.GONE
            holder.rankView.text = item.d().toString()

            bindAvatar(holder, item)

            holder.usernameView.text = item.f()

            // A prize of zero or below hides the prize text entirely.
            if (item.b() > 0) {
                holder.prizeView.visibility = View.VISIBLE

                // Both the currency and the amount are wrapped for bidi so right-to-left locales
                // keep their order. The amount is truncated to an integer and grouped in US style,
                // e.g. 1500.7 shows as "1,500".
                holder.prizeView.text = String.format(activity.getString(R.string.prize),
                        ViewUtils.wrapForBidi(currency), ViewUtils.wrapForBidi(NumberFormat.getNumberInstance(Locale.US).format(item.b().toInt()))
                )
            } else {
                holder.prizeView.visibility = View.GONE
            }

            holder.invitesView.text = item.a().toString()
        } else {
            holder.layoutItem.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * An empty or null image URL falls back to a letter avatar.
     */
    private fun bindAvatar(holder: LeaderboardViewHolder, item: InvitesLeaderboardItem) {
        val userImageUrl = item.c()

        // Both visibilities are set every time because view holders are recycled and may keep
        // state from an earlier row.
        if (!TextUtils.isEmpty(userImageUrl)) {
            holder.profileImage.visibility = View.VISIBLE
            holder.profilePlaceholder.visibility = View.GONE

            ImageLoader.loadImage(activity, holder.profileImage, userImageUrl)
        } else {
            holder.profileImage.visibility = View.GONE
            holder.profilePlaceholder.visibility = View.VISIBLE

            bindLetterAvatar(holder, item.f())
        }
    }

    private fun bindLetterAvatar(holder: LeaderboardViewHolder, username: String) {
        // Takes the first character of the username, upper-cased, so an empty username throws
        // here.
        val drawable = f.a.a.a.a()
                .a(username[0].toString().toUpperCase(), colorGenerator.a(), 500)

        holder.profilePlaceholder.setImageDrawable(drawable)
    }

    class LeaderboardViewHolder(layout: RelativeLayout) : RecyclerView.c0(layout) {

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

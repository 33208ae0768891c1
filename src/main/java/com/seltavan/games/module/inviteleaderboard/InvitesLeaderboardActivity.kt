/*
 * Activity that shows the invites leaderboard. onCreate inflates the layout and then calls
 * setupViews, which injects and attaches the presenter, sets up the list and toolbar, and, when
 * online, asks for invites after a 500 ms delay. observeData then feeds each PagedList into the
 * adapter and turns each loading state into visibility changes. SUCCESS and OFFLINE show the list
 * and call onContentShown, while ERROR and NO_RESULTS go through showError. showUserItem fills the
 * pinned row for the current user and passes the leaderboard currency to the adapter.
 */
package com.seltavan.games.module.inviteleaderboard

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.module.inviteleaderboard.adapter.InvitesLeaderboardAdapter
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.leaderboard.state.LoadState as LoadingState
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_invites_leaderboard.*

class InvitesLeaderboardActivity : BaseActivity(), InvitesLeaderboardView {

    // Set by appComponent.inject in setupViews, so nothing may touch it before setupViews has run.
    @Inject
    lateinit var invitesLeaderboardPresenter: InviteLeaderboardPresenter

    private val disposables: CompositeDisposable = CompositeDisposable()
    // Used only as the adapter's starting symbol; this class never changes it, and later currency
    // changes go straight to the adapter.
    private var currencySymbol = "$"
    private val colorGenerator = ColorGenerator.MATERIAL

    private fun observeData() {
        // The adapter is built once with the default "$" symbol; showUserItem hands it the
        // leaderboard's currency.
        val adapter = InvitesLeaderboardAdapter(this, currencySymbol)
        recyclerViewLeaderboard.adapter = adapter
        // Each new PagedList replaces the adapter's list; the subscriptions live in disposables
        // and are cleared in onDestroy.
        disposables.add(invitesLeaderboardPresenter.observePagedList().subscribe(adapter::submitList))
        disposables.add(invitesLeaderboardPresenter.observeLoadingState().subscribe(this::observeLoadingState))
    }

    // A null or empty profileImage shows a letter placeholder in place of the loaded image; only
    // one of the two image views is visible at a time.
    private fun bindProfilePicture(item: InvitesLeaderboardItem) {
        if (!TextUtils.isEmpty(item.profileImage)) {
            imageViewLeaderboardProfilePicture.visibility = View.VISIBLE
            imageViewLeaderboardProfilePicturePlaceholder.visibility = View.GONE
            ImageLoader.loadImage(
                this,
                imageViewLeaderboardProfilePicture,
                item.profileImage
            )
        } else {
            imageViewLeaderboardProfilePicture.visibility = View.GONE
            imageViewLeaderboardProfilePicturePlaceholder.visibility = View.VISIBLE
            showPlaceholderAvatar(item.username)
        }
    }

    private fun showPlaceholderAvatar(name: String) {
        // Needs a non-empty name, because name[0] on an empty string throws. The initial is
        // upper-cased and drawn on a rounded rectangle with corner radius 500 and a random
        // material colour, so the colour can change each time the row is bound.
        val generator = TextDrawable.builder()
        val drawable: TextDrawable =
            generator.buildRoundRect(name[0].toString().toUpperCase(), colorGenerator.randomColor, 500)
        imageViewLeaderboardProfilePicturePlaceholder.setImageDrawable(drawable)
    }

    override fun setupViews() {
        val application = SeltavanGamesApplication.getInstance()
        // The !! throws if getInstance returns null. Injection has to come before attachView,
        // which uses the injected presenter.
        application!!.appComponent.inject(this)
        invitesLeaderboardPresenter.attachView(this)
        MixpanelTracker.trackLeaderboardView("Invite", "Global")
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerViewLeaderboard.layoutManager = linearLayoutManager
        // Setting the add duration to 0 makes newly inserted rows appear at once, without the
        // default animation.
        recyclerViewLeaderboard.itemAnimator!!.addDuration = 0
        textViewToolbarBack.text = getString(R.string.invites_leaderboard)
        imageViewToolbarBack.setOnClickListener { finish() }
        // When offline, this method asks for no load; the screen relies on the loading-state
        // stream, which can report OFFLINE.
        if (ViewUtils.isNetworkConnected()) {
            Handler().postDelayed({
                invitesLeaderboardPresenter.loadInvites()
            }, 500)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        progressBarLoaderLeaderboard.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invites_leaderboard)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        // setupViews must run before observeData: observeData reads the lateinit presenter, and
        // that read would throw before injection.
        setupViews()
        observeData()
    }

    // Cleanup happens in onDestroy, so returning from the background keeps the list subscribed.
    override fun onDestroy() {
        super.onDestroy()
        // The subscriptions are cleared before the presenter is told to shut down, so no late
        // emission reaches views that are being torn down.
        disposables.clear()
        invitesLeaderboardPresenter.onDestroy()
    }

    // States not handled here, such as INIT and IN_PROGRESS, fall to the empty else branch and
    // leave visibility as it is.
    private fun observeLoadingState(loadingState: LoadingState) {
        when (loadingState) {
            LoadingState.SUCCESS -> {
                recyclerViewLeaderboard.visibility = View.VISIBLE
                textViewNoLeaderboard.visibility = View.GONE
                invitesLeaderboardPresenter.onContentShown()

            }
            LoadingState.OFFLINE -> {
                recyclerViewLeaderboard.visibility = View.VISIBLE
                textViewNoLeaderboard.visibility = View.GONE
                invitesLeaderboardPresenter.onContentShown()
            }
            // showError ignores both arguments, so empty strings are enough here.
            LoadingState.ERROR -> showError("", "")
            LoadingState.NO_RESULTS -> showError("", "")
            else -> {
            }
        }
    }

    override fun showUserItem(
        item: InvitesLeaderboardItem?,
        invitesLeaderboardCurrency: String
    ) {
        (recyclerViewLeaderboard.adapter as InvitesLeaderboardAdapter).run {
            // Rebinding every row happens only when the currency actually changes. For example,
            // going from "$" to "€" calls notifyDataSetChanged once, and a second call with "€"
            // does nothing.
            if (currency != invitesLeaderboardCurrency) {
                currency = invitesLeaderboardCurrency
                notifyDataSetChanged()
            }
        }
        if (item != null) {
            layoutUserLeaderboard.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
            // shift.
            textViewUserLeaderboardWinner.visibility =
                if (item.withinPercentageThreshold) View.VISIBLE else View.INVISIBLE
            textViewUserLeaderboardRank.text = item.rank.toString()
            bindProfilePicture(item)
            textViewLeaderboardUsername.text = item.username
            // The prize shows only when the user is within the threshold and the prize is
            // positive. toInt() truncates and Locale.US adds grouping, so a prize of 1234.7 shows
            // as "1,234".
            if (item.withinPercentageThreshold && item.prize > 0) {
                textViewLeaderboardPrize.visibility = View.VISIBLE
                textViewLeaderboardPrize.text = String.format(
                    getString(R.string.prize),
                    ViewUtils.wrapForBidi(invitesLeaderboardCurrency),
                    ViewUtils.wrapForBidi(
                        NumberFormat.getNumberInstance(Locale.US).format(item.prize.toInt())
                    )
                )
            } else {
                textViewLeaderboardPrize.visibility = View.GONE
            }
            textViewLeaderboardScore.text = item.invites.toString()
        } else {
            // A null item, meaning no entry for the current user, hides the whole pinned row.
            layoutUserLeaderboard.visibility = View.GONE
        }
    }

    // Hides both the list and the user row and shows the empty-leaderboard text; code and message
    // are not used.
    override fun showError(code: String, message: String) {
        recyclerViewLeaderboard.visibility = View.GONE
        layoutUserLeaderboard.visibility = View.GONE
        textViewNoLeaderboard.visibility = View.VISIBLE
    }
}

/*
 * Shows the global game leaderboard as a paged list, plus a panel for the current user's own row,
 * filled in by a presenter that calls back through GlobalLeaderboardView. Once the view exists,
 * the fragment injects and attaches the presenter. Half a second later it binds a fresh adapter to
 * the presenter's paged list and starts reacting to its loading state, while onStart separately
 * asks for a refresh after the same delay. A SUCCESS or OFFLINE state shows the list and asks the
 * presenter to load it and the user's rank, which return through showUserLeaderboard and
 * showCutOffScore. Both subscriptions share one CompositeDisposable that is cleared with the view.
 */
package com.seltavan.games.injector.score

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.leaderboard.global.adapter.LeaderboardAdapter
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class GlobalLeaderboardFragment : BaseFragment(), GlobalLeaderboardView {

    @Inject
    lateinit var globalLeaderboardPresenter: GlobalLeaderboardPresenter

    /**
     * Used as the context for loading the user's profile image in showUserLeaderboard.
     */
    private lateinit var homeActivity: HomeActivity

    private lateinit var recyclerViewLeaderboard: RecyclerView
    /**
     * Holds the paged-list and loading-state subscriptions; it is cleared rather than disposed, so
     * the same container accepts new subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Passed to the adapter and put in front of cash prizes in the user row; nothing here changes
     * it from "$".
     */
    private var currencySymbol = "$"

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A hard cast, so this fragment must be hosted by HomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_global_leaderboard, container, false)

        recyclerViewLeaderboard = view.findViewById<View>(R.id.recyclerViewLeaderboard) as RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        recyclerViewLeaderboard.layoutManager = layoutManager

        // Setting addDuration to 0 makes inserted rows appear without an add animation; the !!
        // throws if the RecyclerView has had its animator removed.
        val animator = recyclerViewLeaderboard.itemAnimator!!
        animator.addDuration = 0

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs here, once per view creation, so each new view re-injects the presenter
        // and attaches itself to it again.
        injectDependencies()

        // The no-argument Handler uses the main looper here, so the subscription runs on the main
        // thread 500 ms after the view is created.
        Handler().postDelayed({
            subscribeToLeaderboard()
        }, 500)
    }

    override fun onStart() {
        super.onStart()
        // Posted with the same 500 ms delay on the same looper, after the subscription posted in
        // onViewCreated, so on the first start the list is subscribed before the refresh fires;
        // later starts refresh again with the list already bound.
        Handler().postDelayed({
            globalLeaderboardPresenter.refreshLeaderboard()
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Subscriptions are made again only in onViewCreated, so they are dropped with the view,
        // not on stop: the refresh in onStart still reaches the list.
        disposables.clear()

        // Called on every view destruction, in step with the attachView made in injectDependencies
        // on every view creation.
        globalLeaderboardPresenter.onDestroy()
    }

    /**
     * Besides wiring the presenter, it logs a leaderboard-view event, so the event counts view
     * creations rather than starts.
     */
    fun injectDependencies() {
        val application = SeltavanGamesApplication.getInstance()!!
        application.getAppComponent().inject(this)
        globalLeaderboardPresenter.attachView(this)

        MixpanelTracker.trackLeaderboardView("Game", "Global")
    }

    private fun subscribeToLeaderboard() {
        // A new adapter for each view; submitList diffs every PagedList the presenter emits
        // against the one already shown.
        val adapter = LeaderboardAdapter(requireActivity(), currencySymbol)
        recyclerViewLeaderboard.adapter = adapter

        disposables.add(globalLeaderboardPresenter.observePagedList()
                .subscribe { adapter.submitList(it) })

        disposables.add(globalLeaderboardPresenter.observeLoadingState()
                .subscribe { state -> observeLoadingState(state) })
    }

    /**
     * SUCCESS and OFFLINE do the same thing, showing the list and asking for rows and rank, while
     * ERROR and NO_RESULTS both fall to showError, whose arguments are not read. Any other state
     * changes nothing, and the view? calls skip silently once the view is gone.
     */
    private fun observeLoadingState(state: LoadState) {
        when (state) {
            LoadState.SUCCESS -> {
                view?.findViewById<LinearLayout>(R.id.layoutInfoContainer)?.visibility = View.VISIBLE
                recyclerViewLeaderboard.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.textViewNoLeaderboard)?.visibility = View.GONE

                // The list load and rank subscription are requested only after a usable state
                // arrives, so the user row is filled in only after a SUCCESS or OFFLINE state.
                globalLeaderboardPresenter.loadLeaderboard()
                globalLeaderboardPresenter.subscribeUserRank()
            }
            LoadState.OFFLINE -> {
                view?.findViewById<LinearLayout>(R.id.layoutInfoContainer)?.visibility = View.VISIBLE
                recyclerViewLeaderboard.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.textViewNoLeaderboard)?.visibility = View.GONE
                globalLeaderboardPresenter.loadLeaderboard()
                globalLeaderboardPresenter.subscribeUserRank()
            }
            LoadState.ERROR -> {
                showError("", "")
            }
            LoadState.NO_RESULTS -> {
                showError("", "")
            }
            else -> {}
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Presenter callbacks that arrive while the fragment is not visible are dropped, which
        // also keeps requireView below from throwing; the same guard opens each view callback.
        if (!isVisible) {
            return
        }

        requireView().findViewById<ProgressBar>(R.id.progressBarLoaderLeaderboard).visibility = if (isLoading)
            View.VISIBLE else View.GONE
    }

    override fun showCutOffScore(cutOffScore: Int) {
        if (!isVisible) {
            return
        }

        requireView().findViewById<TextView>(R.id.textViewLeaderboardCutOffScore).text = cutOffScore.toString()
    }

    /**
     * A null item hides the user panel. Otherwise it shows rank, picture, name and score, plus at
     * most one prize, chosen by the first match: cash, then credits, then coins, each only within
     * the percentage threshold. For example, a user within the threshold with prize 0,
     * prizeCredits 3 and prizeCoins 50 gets the credits display, and the coins are never shown.
     */
    override fun showUserLeaderboard(leaderboardScoreItem: GameLeaderboardItem?) {
        if (!isVisible) {
            return
        }

        if (leaderboardScoreItem != null) {
            requireView().findViewById<LinearLayout>(R.id.layoutUserLeaderboard).run {
                visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id.textViewUserLeaderboardWinner).run {
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift between winners and others.
                visibility = if (leaderboardScoreItem.withinPercentageThreshold)
                    View.VISIBLE else View.INVISIBLE
            }

            requireView().findViewById<TextView>(R.id.textViewUserLeaderboardRank).apply {
                text = leaderboardScoreItem.rank.toString()
            }

            ImageLoader.loadProfileImage(
                    homeActivity, leaderboardScoreItem.profileImage,
                    requireView().findViewById<CircleImageView>(R.id.imageViewLeaderboardProfilePicture),
                    requireView().findViewById<ImageView>(R.id.imageViewLeaderboardProfilePicturePlaceholder),
                    leaderboardScoreItem.username)

            requireView().findViewById<TextView>(R.id.textViewLeaderboardUsername).apply {
                text = leaderboardScoreItem.username
            }

            val param = requireView().findViewById<TextView>(R.id.textViewLeaderboardUsername)
                    .layoutParams as RelativeLayout.LayoutParams
            if (leaderboardScoreItem.withinPercentageThreshold && leaderboardScoreItem.prize > 0) {
                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrize).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<RelativeLayout>(R.id.layoutLeaderboardPrizeCredits).run {
                    visibility = View.GONE
                }

                // Only this cash-prize branch adds the START_OF rule, laying the username out
                // before the prize text so the two do not overlap.
                param.addRule(RelativeLayout.START_OF, R.id.textViewLeaderboardPrize)
                requireView().findViewById<TextView>(R.id.textViewLeaderboardUsername).layoutParams = param

                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrize).apply {
                    // The prize is cut to Int and grouped in US style, so 12500 shows as "12,500"
                    // whatever the device locale; symbol and amount are each passed through
                    // ViewUtils.wrapForBidi before going into the R.string.prize format.
                    val prizeFormat = String.format(requireActivity().getString(R.string.prize),
                            ViewUtils.wrapForBidi(currencySymbol),
                            ViewUtils.wrapForBidi(NumberFormat.getNumberInstance(Locale.US).format(leaderboardScoreItem.prize.toInt()))
                    )
                    text = prizeFormat
                }
            } else if (leaderboardScoreItem.withinPercentageThreshold && leaderboardScoreItem.prizeCredits > 0) {
                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrize).run {
                    visibility = View.GONE
                }

                requireView().findViewById<RelativeLayout>(R.id.layoutLeaderboardPrizeCredits).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<ImageView>(R.id.imageViewLeaderboardPrizeCredits).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<ImageView>(R.id.imageViewLeaderboardPrizeCredits).apply {
                    // The credits branch shows the lives icon; the coins branch below uses the
                    // same views and the same leaderboard_lives_prize string, with only the icon
                    // changed.
                    setImageDrawable(AppCompatResources.getDrawable(requireActivity(),
                            R.drawable.ic_lives_store_offer))
                }

                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrizeCredits).apply {
                    val creditPrize = requireActivity().getString(R.string.leaderboard_lives_prize,
                            ViewUtils.wrapForBidi(leaderboardScoreItem.prizeCredits.toString()))
                    text = String.format(creditPrize)
                }
            } else if (leaderboardScoreItem.withinPercentageThreshold && leaderboardScoreItem.prizeCoins > 0) {
                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrize).run {
                    visibility = View.GONE
                }

                requireView().findViewById<RelativeLayout>(R.id.layoutLeaderboardPrizeCredits).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<ImageView>(R.id.imageViewLeaderboardPrizeCredits).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<ImageView>(R.id.imageViewLeaderboardPrizeCredits).apply {
                    setImageDrawable(AppCompatResources.getDrawable(requireActivity(),
                            R.drawable.ic_coin))
                }

                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrizeCredits).apply {
                    val creditPrize = requireActivity().getString(R.string.leaderboard_lives_prize,
                            ViewUtils.wrapForBidi(leaderboardScoreItem.prizeCoins.toString()))
                    text = String.format(creditPrize)
                }
            } else {
                // Reached when the user is outside the threshold or every prize amount is zero;
                // both prize displays are hidden.
                requireView().findViewById<TextView>(R.id.textViewLeaderboardPrize).run {
                    visibility = View.GONE
                }

                requireView().findViewById<RelativeLayout>(R.id.layoutLeaderboardPrizeCredits).run {
                    visibility = View.GONE
                }
            }

            // Runs in every non-null case, whatever prize branch was taken.
            requireView().findViewById<TextView>(R.id.textViewLeaderboardScore).apply {
                text = leaderboardScoreItem.score.toString()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutUserLeaderboard).run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Swaps all leaderboard content for the no-leaderboard message; code and message are ignored,
     * so callers pass empty strings.
     */
    override fun showError(code: String, message: String) {
        if (!isVisible) {
            return
        }

        requireView().findViewById<LinearLayout>(R.id.layoutInfoContainer).run {
            visibility = View.GONE
        }

        recyclerViewLeaderboard.run {
            visibility = View.GONE
        }

        requireView().findViewById<LinearLayout>(R.id.layoutUserLeaderboard).run {
            visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.textViewNoLeaderboard).run {
            visibility = View.VISIBLE
        }
    }
}

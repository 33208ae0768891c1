/*
 * Shows a two-tab leaderboard pager inside the host activity, which onCreate requires to be a
 * HomeActivity. When the view is created, setupViews injects and attaches the presenter and sets
 * the toolbar title and back arrow. It then binds the tabs to the pager. When the arguments carry
 * the friends-leaderboard notification type, it jumps to the friends page.
 */
package com.seltavan.games.injector.news

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.firebase.NotificationType
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.mvp.leaderboard.pager.LeaderboardPagerAdapter
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.di.injector2.BaseFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class LeaderboardFragment : BaseFragment(), LeaderboardView {

    private lateinit var homeActivity: HomeActivity

    @Inject
    lateinit var leaderboardPresenter: LeaderboardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host of any other activity type makes this cast throw ClassCastException.
        homeActivity = baseActivity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_leaderboard, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen re-highlights bottom navigation item
        // 0.
        homeActivity.selectBottomNavItem(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
        leaderboardPresenter.attachView(this)

        //Check If its navigated from notification and
        //which tab should be selected accordingly.
        val selectedTab = arguments?.getSerializable("key_show_leaderboard_type")

        // TextUtils.isEmpty is true for null or "", so the generic leaderboard title is used when
        // no game name is stored.
        requireView().findViewById<TextView>(ResourceIds.textViewToolbarBack).text =
            if (!TextUtils.isEmpty(AppPreferences.instance.leaderboardGameName))
                AppPreferences.instance.leaderboardGameName
            else
                getString(R.string.leaderboard)

        requireView().findViewById<ImageView>(ResourceIds.imageViewToolbarBack)
            .setOnClickListener { homeActivity.onBackPressed() }

        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment.
        requireView().findViewById<ViewPager>(ResourceIds.viewPagerLeaderboard).adapter =
            createPagerAdapter()

        requireView().findViewById<TabLayout>(ResourceIds.tabLayoutLeaderboard).setupWithViewPager(
            requireView().findViewById(ResourceIds.viewPagerLeaderboard)
        )

        // Must run after the adapter is set; page 1 is the friends leaderboard in
        // LeaderboardPagerAdapter, and any other or missing value keeps page 0.
        if (selectedTab != null && selectedTab == NotificationType.FRIENDS_LEADERBOARD) {
            requireView().findViewById<ViewPager>(ResourceIds.viewPagerLeaderboard)
                .currentItem = 1
        }
    }

    private fun createPagerAdapter(): PagerAdapter {
        return LeaderboardPagerAdapter(homeActivity, childFragmentManager)
    }

    override fun showError(code: String, message: String) {
        // Forwards to the LeaderboardView default, which in turn calls MvpView's own showError.
        super<LeaderboardView>.showError(code, message)
    }

    /**
     * Loading state is ignored on this screen.
     */
    override fun showLoading(loading: Boolean) = Unit
}

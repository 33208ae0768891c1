/*
 * Supplies two fixed pages to a ViewPager. Position 0 is the global leaderboard, titled with the
 * "all" string, and any other position is the friends leaderboard, titled with the "my friends"
 * string; both titles come from the activity's resources.
 */
package com.seltavan.games.mvp.leaderboard.pager

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.seltavan.games.R
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardFragment
import com.seltavan.games.injector.score.GlobalLeaderboardFragment

class LeaderboardPagerAdapter(context: Activity, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    private val activity = context

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return GlobalLeaderboardFragment()
        }
        return FriendsLeaderboardFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        if (position == 0) {
            return activity.getString(R.string.all)
        }
        return activity.getString(R.string.my_friends)
    }

    override fun getCount(): Int {
        return 2
    }
}

/*
 * Builds a new step fragment for each of the three walkthrough pages, mapping positions 0, 1 and 2
 * to Step1Fragment, Step2Fragment and Step3Fragment.
 */
package com.seltavan.games.module.walkthrough.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.module.walkthrough.steps.Step1Fragment
import com.seltavan.games.module.walkthrough.steps.Step2Fragment
import com.seltavan.games.module.walkthrough.steps.Step3Fragment

internal class WalkThroughPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, 1) { // 1: only the current page is resumed

    override fun getItem(position: Int): Fragment {
        // With getCount returning 3, the pager only requests positions 0 to 2, so the null branch
        // stays unreached as long as the two agree.
        val fragment: BaseFragment? = when (position) {
            0 -> Step1Fragment()
            1 -> Step2Fragment()
            2 -> Step3Fragment()
            else -> null
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return 3
    }
}

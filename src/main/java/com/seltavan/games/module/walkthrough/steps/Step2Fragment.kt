/*
 * Second walkthrough page, following the same pattern as the first step: it caches the host
 * activity, inflates its own layout and advances the shared pager when Next is tapped.
 */
package com.seltavan.games.module.walkthrough.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.seltavan.games.R
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.module.walkthrough.WalkThroughActivity

import kotlinx.android.synthetic.main.fragment_walk_through_step2.*

class Step2Fragment : BaseFragment()
{
    private lateinit var walkThroughActivity: WalkThroughActivity

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Cached in onCreate so the click listener can reach the pager without casting again; the
        // host must be a WalkThroughActivity, or this cast throws.
        walkThroughActivity = baseActivity as WalkThroughActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_walk_through_step2, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Adds one to the current item, taking the pager from page 1 to page 2, the last step.
        textViewWalkThrough2Next.setOnClickListener { walkThroughActivity.viewPager.currentItem = walkThroughActivity.viewPager.currentItem + 1 }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

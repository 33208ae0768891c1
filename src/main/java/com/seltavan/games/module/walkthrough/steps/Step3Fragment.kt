/*
 * Final walkthrough page, whose Got it tap ends the flow in one of two ways, chosen by the host's
 * isOpenedFromProfile flag. If the screen was opened from the profile, the tap just closes the
 * activity with the same right-side slide used when backing out. Otherwise the activity stores the
 * completed state and opens home, and the tutorial is then reported as completed.
 */
package com.seltavan.games.module.walkthrough.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.module.walkthrough.WalkThroughActivity

import kotlinx.android.synthetic.main.fragment_walk_through_step3.*

class Step3Fragment : BaseFragment()
{
    private lateinit var walkThroughActivity: WalkThroughActivity

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        walkThroughActivity = baseActivity as WalkThroughActivity
        val bundle = arguments
        if (bundle != null)
        {
            if (bundle.getBoolean(
                    "key_open_from_profile",
                    false
                )
            )
            {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_walk_through_step3, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        textViewWalkThrough3GotIt.setOnClickListener {
            if (walkThroughActivity.isOpenedFromProfile)
            {
                // finish is called before overridePendingTransition so that the right-side slide
                // replaces the default exit animation of this closing activity.
                walkThroughActivity.finish()
                walkThroughActivity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
            } else
            {
                // completeWalkthrough sets AppPreferences.isWalkThrough, opens home and finishes
                // the activity; the tracking call runs after it.
                walkThroughActivity.completeWalkthrough()
                MixpanelTracker.trackTutorialCompleted(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

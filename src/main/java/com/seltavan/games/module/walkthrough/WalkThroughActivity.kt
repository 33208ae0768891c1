/*
 * Hosts the three-step walkthrough pager and controls how that screen enters and leaves. The
 * launching intent's key_open_from_profile flag picks the entry animation. The flag is also kept,
 * so the last step can either simply close the screen (when it was opened from the profile) or
 * mark the walkthrough done and go home through completeWalkthrough. The step fragments reach the
 * pager through viewPager and read the flag through isOpenedFromProfile.
 */
package com.seltavan.games.module.walkthrough

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.module.walkthrough.adapter.WalkThroughPagerAdapter
import com.seltavan.games.prefs.AppPreferences

import kotlinx.android.synthetic.main.activity_walkthrough.*

class WalkThroughActivity : BaseActivity()
{
    private var openedFromProfile = false

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walkthrough)

        // The default is false, so an intent without this extra takes the bottom slide-up path
        // below.
        openedFromProfile = intent.getBooleanExtra(
            "key_open_from_profile",
            false
        )
        if (openedFromProfile)
        {
            // Slide in from the right
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else
        {
            // Slide from bottom animation
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        }

        SeltavanGamesApplication.instance!!
            .appComponent.inject(this)

        viewPager.adapter = WalkThroughPagerAdapter(
            supportFragmentManager
        )
    }

    val viewPager: ViewPager
        get() = viewPagerWalkthrough

    fun completeWalkthrough()
    {
        AppPreferences.isWalkThrough = true
        navigation.openHome(this, false)
        finish()
    }

    val isOpenedFromProfile: Boolean
        get() = openedFromProfile
}

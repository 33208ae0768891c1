/*
 * Supplies the shop's two tab pages: position 0 is a CreditBundleFragment titled with
 * R.string.credits, and any other position is a LivesBundleFragment titled with R.string.lives.
 * Both fragments get the same two arguments, the from-earnings flag and the discount percentage
 * given to the constructor, so either tab sees the same purchase context. getCount, getItem and
 * getPageTitle must change together when a tab is added or reordered.
 */
package com.seltavan.games.module.shop.tabs

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.seltavan.games.R
import com.seltavan.games.injector.friends.LivesBundleFragment
import com.seltavan.games.injector.settings.CreditBundleFragment

internal class ShopTabsAdapter (
    private val activity: Activity,
    fragmentManager: FragmentManager,
    private val mFromEarnings: Boolean,
    private val mDiscountPercentage: Int
) : FragmentStatePagerAdapter(fragmentManager, 1) // 1: only the current page is resumed
{

    override fun getItem(position: Int): Fragment
    {
        val livesFragment = LivesBundleFragment()
        val livesArguments = Bundle()
        livesArguments.putBoolean("key_credit_purchase_from_earnings", mFromEarnings)
        livesArguments.putInt("key_credit_purchase_discount_percentage", mDiscountPercentage)
        livesFragment.arguments = livesArguments

        val creditsFragment = CreditBundleFragment()
        val bundle = Bundle()
        bundle.putBoolean("key_credit_purchase_from_earnings", mFromEarnings)
        bundle.putInt("key_credit_purchase_discount_percentage", mDiscountPercentage)
        creditsFragment.arguments = bundle

        // Position 0 maps to credits to match the title that getPageTitle gives position 0.
        return if (position == 0) {
            creditsFragment
        } else livesFragment
    }

    override fun getPageTitle(position: Int): CharSequence?
    {
        return when (position)
        {
            0 -> activity.getString(R.string.credits)
            else -> activity.getString(R.string.lives)
        }
    }

    override fun getCount(): Int
    {
        return 2
    }
}

/*
 * Feeds the lives shop's pager, creating each page's fragment and giving both pages the same
 * purchase arguments.
 */
package com.seltavan.games.mvp.lives.pager

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsFragment
import com.seltavan.games.injector.login.PurchaseWithCashFragment

/**
 * Fixed two pages of the lives shop: position 0 buys with credits, every other position with cash.
 * Both pages get the earnings flag and discount percentage as arguments. The tabs show custom
 * views, so the pages have no titles.
 */
class LivesPagerAdapter(
    context: Activity,
    fm: FragmentManager,
    private val fromEarnings: Boolean,
    private val discountPercentage: Int
) : FragmentPagerAdapter(fm) {

    /**
     * A new fragment with a new Bundle each call; FragmentPagerAdapter calls this only when the
     * page's fragment is not already in the manager, so the arguments are set before it is
     * attached.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = if (position == 0) PurchaseWithCreditsFragment() else PurchaseWithCashFragment()
        val bundle = Bundle()
        bundle.putBoolean("key_credit_purchase_from_earnings", fromEarnings)
        bundle.putInt("key_credit_purchase_discount_percentage", discountPercentage)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Must stay 2 to match the two cases in getItem; position 1, and any higher index, gets the
     * cash page.
     */
    override fun getCount(): Int {
        return 2
    }
}

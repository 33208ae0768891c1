/*
 * Home-screen fragment that narrows the base class's host reference to HomeActivity in onCreate.
 * It holds referral collaborators and a code, all lateinit, so each must be assigned before it is
 * read.
 */
package com.seltavan.games.di.injector2

import android.os.Bundle
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.prefs.Constants
import com.seltavan.games.prefs.ShareHelper

open class HomeFragment : BaseFragment() {

  lateinit var referralManager: Constants

  lateinit var shareReferralUtil: ShareHelper

  lateinit var homeActivity: HomeActivity

  /**
   * Consumed and reset to false on the next onResume.
   */
  private var refreshPending = false

  lateinit var referralCode: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Relies on super.onCreate having set baseActivity first, and throws if the host is not a
    // HomeActivity.
    homeActivity = baseActivity as HomeActivity
  }

  override fun onResume() {
    super.onResume()
    if (refreshPending) {
      refreshPending = false
    }
  }

  override fun releaseViews() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
    releaseViews()
  }
}

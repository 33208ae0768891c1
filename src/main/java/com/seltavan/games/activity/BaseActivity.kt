/*
 * Base for activities that need the injected Navigator, one tracked popup window and a Google Play
 * Services check. onCreate plays the push-up transition and injects this activity through the
 * application's component. As a result, navigation can be used only after a subclass has called
 * super.onCreate.
 */
package com.seltavan.games.activity

import android.os.Bundle
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.navigation.Navigator
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var navigation: Navigator

    var popupWindow: PopupWindow? = null

    /**
     * Dismisses the held popup and forgets it. When no popup is held, it does nothing.
     */
    fun dismissPopup() {
        this.popupWindow?.let {
            it.dismiss()
            popupWindow = null
        }
    }

    val isPopupShowing: Boolean
        get() = popupWindow?.isShowing ?: false

    /**
     * When Play Services is missing, outdated or unavailable, this asks GoogleApiAvailability to
     * prompt the user to resolve it. The returned Task is not awaited.
     */
    protected fun checkGooglePlayServices() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.makeGooglePlayServicesAvailable(this)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        SeltavanGamesApplication.getInstance()!!.getAppComponent().inject(
            this
        )

    }

    public override fun onDestroy() {
        super.onDestroy()
    }
}

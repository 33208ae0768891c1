/*
 * Splash screen that first injects its dependencies. It then starts a remote config fetch, may
 * start UXCam recording and sends an app-open event with the advertising ID. It also shows the
 * version text and plays a Lottie animation. When the animation ends and a further 100 ms have
 * passed, the walkthrough flag decides the route: set sends the user home, unset sends them to
 * login. The splash then finishes.
 */
package com.seltavan.games.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.listener.AnimatorAdapter
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AppPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.uxcam.UXCam
import javax.inject.Inject
import org.jetbrains.anko.doAsync

class SplashActivity : AppCompatActivity() {
    @Inject
    lateinit var navigation: Navigator
    @Inject
    lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Must run before firebaseRemoteConfigRepository or navigation is touched, because both
        // are lateinit injected fields.
        SeltavanGamesApplication.getInstance()!!.getAppComponent()
            .inject(this)
        // Completion is ignored and errors are only printed, so a failed fetch does not hold up
        // the splash.
        firebaseRemoteConfigRepository.fetchConfig().subscribe(EmptyAction, ErrorLogger)
        if (firebaseRemoteConfigRepository.isInitUxCamEnabled()) {
            UXCam.startWithKey("<UXCAM_APP_KEY>")
        }
        // getAdvertisingIdInfo blocks and throws if called on the main thread, so the lookup and
        // tracking run in the background.
        doAsync {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashActivity)
            val idAds = adInfo.id
            MixpanelTracker.trackAppOpen(
                "Android",
                idAds,
                null, null, null, null, null, null,
                AppPreferences.instance.isAppFirstOpen(),
                null, null, null
            )
        }


        // The version number is hard-coded here and formatted into the version_ string resource.
        findViewById<TextView>(ResourceIds.textViewSplashAppVersion).text =
            getString(R.string.version_, "1.11.0")
        findViewById<LottieAnimationView>(ResourceIds.lottieAnimationViewSplash).playAnimation()
        findViewById<LottieAnimationView>(ResourceIds.lottieAnimationViewSplash).addAnimatorListener(object :
            AnimatorAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd runs on the main thread, so the no-argument Handler posts to the
                // main looper.
                Handler().postDelayed({
                    if (AppPreferences.instance.isWalkThrough) {
                        navigation.openHome(this@SplashActivity, false)
                    } else {
                        navigation.openLogin(this@SplashActivity)
                    }
                    // Finishing removes the splash from the back stack, so pressing back does not
                    // return to it.
                    finish()
                }, 100)
            }
        })
    }
}

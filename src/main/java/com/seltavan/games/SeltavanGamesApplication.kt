/*
 * Sets up the process when it starts: builds the dependency-injection component, initializes
 * preferences, configures third-party SDKs, registers an ActivityTracker and stores session
 * defaults. onCreate assigns the static instance first, because activities reach the component
 * through getInstance()!!.getAppComponent(). AppPreferences is initialized before initSession and
 * the device ID write, since both of them read from or write to it. Code that injects through the
 * component depends on onCreate having already run.
 */
package com.seltavan.games

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.provider.Settings
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector.AppComponent
import com.seltavan.games.di.injector.AppComponent2
import com.seltavan.games.di.ApplicationModule
import com.seltavan.games.di.DatabaseModule
import com.seltavan.games.di.FeatureModule
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.config.SupportedLanguages
import com.seltavan.games.startup.StartupInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import es.dmoral.toasty.Toasty

class SeltavanGamesApplication : Application() {

    /**
     * The property is lateinit, so reading it before onCreate assigns it throws. Its getter is
     * given the JVM name appComponent so that it does not clash with the explicit
     * getAppComponent() function.
     */
    @get:JvmName("appComponent")
    lateinit var appComponent: AppComponent2

    // Reads the component from the running application instance
    fun getAppComponent(): AppComponent2 = instance?.appComponent!!

    companion object {
        /**
         * Assigned in onCreate and never reset, so it is null only before the application is
         * created.
         */
        @JvmField
        var instance: SeltavanGamesApplication? = null

        fun getInstance(): SeltavanGamesApplication? = instance
    }

    /**
     * Recomputed on every read. The getter is renamed on the JVM because getDeviceName() already
     * uses that signature.
     */
    val deviceName: String
        @JvmName("deviceName") get() = getDeviceName()

    /**
     * This avoids repeating the brand. With manufacturer "acme" and model "Acme X1", the lowercase
     * model starts with "acme", so only the model is returned, through capitalizeFirst. With model
     * "X1", the result is the capitalized manufacturer, a space, then "X1".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val modelLowerCase = model.toLowerCase()
        val manufacturerLowerCase = manufacturer.toLowerCase()

        return if (modelLowerCase.startsWith(manufacturerLowerCase)) {
            ViewUtils.capitalizeFirst(model)
        } else {
            ViewUtils.capitalizeFirst(manufacturer) + " " + model
        }

    }

    /**
     * One tracker object is registered for activity lifecycle events and also for configuration
     * and memory events.
     */
    private fun registerLifecycleCallbacks() {
        val tracker = ActivityTracker()
        registerActivityLifecycleCallbacks(tracker)
        registerComponentCallbacks(tracker)
    }

    /**
     * English is written only when no language is saved, so a stored choice survives restarts.
     */
    private fun initSession() {
        if (AppPreferences.instance.getLanguage() == null) {
            AppPreferences.instance.setLanguage(SupportedLanguages.getEnglish())
        }
    }

    /**
     * Toasty settings take effect only when apply() is called. StartupInitializer receives both
     * the application context and this application.
     */
    private fun initSdks() {
        AppCenter.start(
            this, "<APP_CENTER_APP_SECRET>",
            Distribute::class.java
        )
        val builder = Toasty.Config.getInstance()
        builder.tintIcon(true)
        builder.allowQueue(true)
        builder.apply()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        RxPaparazzo.register(this)
            .withFileProviderPath("Carry1stGames/")
        MixpanelTracker.init(this)
        com.facebook.appevents.AppEventsLogger.activateApp(this)
        StartupInitializer.initialize(applicationContext, this)
    }

    /**
     * Suppresses the lint warning caused by reading ANDROID_ID further down.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The component is built before anything else, so injection works for every activity that
        // starts later.
        appComponent = AppComponent.builder()
            .setAppModule(ApplicationModule(this))
            .setFeatureModule(FeatureModule())
            .setDataModule(DatabaseModule(this))
            .build()
        AppPreferences.instance.initialize(this)
        initSdks()
        registerLifecycleCallbacks()
        initSession()
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        AppPreferences.instance.deviceId = deviceId
    }
}

/*
 * Reads feature flags and tuning numbers from Firebase Remote Config. Construction installs the
 * bundled XML defaults and a one-hour minimum fetch interval, so each getter returns the default
 * value until fetchConfig has fetched and activated remote values. Each getter looks up its key
 * through the fieldName of a RemoteConfigKey constant, so those strings must match the keys in the
 * console and in the defaults file.
 */
package com.seltavan.games.firebase

import com.seltavan.games.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class RemoteConfigManager {

    /**
     * The default Remote Config singleton, so settings applied by any RemoteConfigManager land on
     * the same underlying instance.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setDefaults(R.xml.remote_config_defaults)

        val configSettings = FirebaseRemoteConfigSettings.Builder()
        // 3600 seconds: a fetch within an hour of the last successful one is answered from the
        // cache instead of the network.
        configSettings.setMinimumFetchIntervalInSeconds(3600)

        remoteConfig.setConfigSettings(configSettings.build())
    }

    fun fetchConfig(): Completable {

        // Cold Completable: each subscription starts a new fetchAndActivate. It completes on
        // success even if no new values were activated, and tryOnError does not throw when the
        // subscriber has already disposed.
        return Completable.create { emitter: CompletableEmitter ->
            val task = remoteConfig.fetchAndActivate()
            task.addOnSuccessListener {
                emitter.onComplete()
            }
            task.addOnFailureListener {
                emitter.tryOnError(it)
            }
        }
    }

    fun isDisplayAdsEnabled(): Boolean {
        return remoteConfig.getBoolean(RemoteConfigKey.DISPLAY_ADS.fieldName)
    }

    fun getGameScoreDisplayPercentageThreshold(): Int {
        // Remote Config stores numbers as long; toInt keeps only the low 32 bits.
        return remoteConfig.getLong(RemoteConfigKey.GAME_SCORE_DISPLAY_PERCENTAGE_THRESHOLD.fieldName).toInt()
    }

    fun isInitUxCamEnabled(): Boolean {
        return remoteConfig.getBoolean(RemoteConfigKey.INIT_UX_CAM.fieldName)
    }

    fun getPracticePlaysForInterstitialAd(): Int {
        return remoteConfig.getLong(RemoteConfigKey.PRACTICE_PLAYS_FOR_INTERSTITIAL_AD.fieldName).toInt()
    }

    fun getPracticePlayForRating(): Int {
        return remoteConfig.getLong(RemoteConfigKey.PRACTICE_PLAY_FOR_RATING.fieldName).toInt()
    }

    val becomeAnAmbassadorLink: String get() {
        return remoteConfig.getString(RemoteConfigKey.BECOME_AN_AMBASSADOR.fieldName)
    }

    val isShowCurrencyInSettings: Boolean get() {
        return remoteConfig.getBoolean(RemoteConfigKey.SHOW_CURRENCY_IN_SETTINGS.fieldName)
    }

    val isShowLanguageInSettings: Boolean get() {
        return remoteConfig.getBoolean(RemoteConfigKey.SHOW_LANGUAGE_IN_SETTINGS.fieldName)
    }

    val isShowPhoneNumberInSettings: Boolean get() {
        return remoteConfig.getBoolean(RemoteConfigKey.SHOW_PHONE_NUMBER_IN_SETTINGS.fieldName)
    }

    val isShowReferralCodeInSettings: Boolean get() {
        return remoteConfig.getBoolean(RemoteConfigKey.SHOW_REFERRAL_CODE_IN_SETTINGS.fieldName)
    }

    /**
     * Only fieldName is used as the lookup key, so renaming a constant changes nothing, but
     * editing a string changes which value is read.
     */
    enum class RemoteConfigKey(val fieldName: String) {
        INIT_UX_CAM("initialiseUxCam"),
        PRACTICE_PLAY_FOR_RATING("practicePlaysForRating"),
        DISPLAY_ADS("displayAds"),
        GAME_PLAY_BANNER_AD_UNIT_ID("gamePlayBannerAdUnitId"),
        PRACTICE_GAME_INTERSTITIAL_AD_UNIT_ID("practiceGameInterstitialAdUnitId"),
        PRACTICE_PLAYS_FOR_INTERSTITIAL_AD("practicePlaysForInterstitialAd"),
        GAME_SCORE_DISPLAY_PERCENTAGE_THRESHOLD("gameScoreDisplayPercentageThreshold"),
        SHOW_LANGUAGE_IN_SETTINGS("showLanguageInSettings"),
        SHOW_CURRENCY_IN_SETTINGS("showCurrencyInSettings"),
        SHOW_REFERRAL_CODE_IN_SETTINGS("showReferralCodeInSettings"),
        SHOW_PHONE_NUMBER_IN_SETTINGS("showPhoneNumberInSettings"),
        BECOME_AN_AMBASSADOR("ambassadorLink")
    }

}

/*
 * Gathers stateless helpers for login status, lifecycle checks on activities and fragments,
 * connectivity, text formatting, keyboard hiding and percentage discounts.
 */
package com.seltavan.games.prefs

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.text.BidiFormatter
import androidx.fragment.app.Fragment
import com.seltavan.games.SeltavanGamesApplication

object ViewUtils {

    /**
     * This only checks that a token is stored, not that it is still accepted.
     */
    fun isLoggedIn(): Boolean = AppPreferences.instance.authToken != null

    fun isActivityGone(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        } else if (activity.isFinishing || activity.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * Contexts that are not activities, such as the application, are never reported gone.
     */
    fun isContextGone(context: Context): Boolean {
        if (context is Activity) return isActivityGone(context)
        return false
    }

    fun isNetworkConnected(): Boolean {
        val connManager =
            SeltavanGamesApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo
        // With no active network, activeNetworkInfo is null and the result is false.
        return networkInfo != null && networkInfo.isConnected
    }

    fun isFragmentGone(fragment: Fragment): Boolean {
        // A fragment with no activity is reported as not gone.
        return if (fragment.activity != null) isActivityGone(fragment.activity) else false
    }

    /**
     * Only the first character changes: "hello" becomes "Hello", while "" and "Hello" come back as
     * they are.
     */
    fun capitalizeFirst(str: String): String {
        if (TextUtils.isEmpty(str)) return ""
        var ret = str
        val first = str[0]
        if (!Character.isUpperCase(first)) ret = Character.toUpperCase(first).toString() + str.substring(1)
        return ret
    }

    fun wrapForBidi(formattedText:String): String {

        val bidiFormatter = BidiFormatter.getInstance()

        // Wraps the text in directional marks when its direction differs from the default locale,
        // so mixed right-to-left and left-to-right text keeps its order.
        return bidiFormatter.unicodeWrap(formattedText)
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view there is no window token to use, so nothing happens.
        if (activity.currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.applicationWindowToken, 0)
    }

    /**
     * The discount is a percentage: 200.0 with 25 gives 200 × 0.75 = 150.0, and zero or negative
     * values return the amount unchanged.
     */
    fun applyDiscount(amount: Double, discount: Int): Double {
        if(discount > 0) {
            return amount.times(1 - (discount.toDouble().div(100)))
        } else
            return amount
    }
}

/*
 * Inflates each named layout under the app theme inside a FrameLayout and runs one measure and
 * layout pass. A missing theme attribute, an unknown view class or an error during layout
 * therefore fails only that layout's case. The parameterized runner builds one test instance per
 * name returned by layouts(). Each case looks its id up on the R.layout class by reflection.
 */
package com.seltavan.games.res

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.seltavan.games.R
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Inflates, measures and lays out each layout that the code names, under the app theme. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutInflationTest(private val name: String) {

    @Test
    fun inflates() {
        // Wrapping the application in AppTheme supplies the theme attributes the layouts refer to.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // getField throws for a name with no layout, and the static field is read with a null
        // receiver.
        val id = R.layout::class.java.getField(name).getInt(null)
        assertNotEquals(0, id)
        val parent = FrameLayout(context)
        // attachToRoot is false, so the parent's layout params are generated for the view, and the
        // view is added to the parent only afterwards.
        val view = LayoutInflater.from(context).inflate(id, parent, false)
        assertNotNull(view)
        parent.addView(view)
        // AT_MOST 1080 by 1920 lets each layout size itself up to a phone-sized screen instead of
        // being forced to an exact size.
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST)
        parent.measure(spec, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        // The layout pass uses whatever size measuring produced, so code that runs during layout
        // is exercised too.
        parent.layout(0, 0, parent.measuredWidth, parent.measuredHeight)
    }

    companion object {
        /**
         * JvmStatic makes the parameter method a static on the test class, where the runner looks
         * for it. "{0}" names each case after its layout.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<Any>> = listOf(
            "activity_cash_out",
            "activity_confirmation",
            "activity_content",
            "activity_credit_purchase",
            "activity_edit_profile",
            "activity_game_complete",
            "activity_game_play",
            "activity_home",
            "activity_invites_leaderboard",
            "activity_login",
            "activity_official_game_splash",
            "activity_recipient_number",
            "activity_score_submitted",
            "activity_send_lives",
            "activity_send_lives_review",
            "activity_splash",
            "activity_walkthrough",
            "activity_wallet",
            "activity_what_happens_next",
            "dialog_ambassador",
            "dialog_congratulations",
            "dialog_game_timer",
            "dialog_how_to_play",
            "dialog_insufficient_credits",
            "dialog_prompt_insufficient_credit",
            "dialog_rate_mini_game",
            "dialog_review_feedback_prompt",
            "dialog_review_star_rating",
            "dialog_rewards",
            "dialog_submit_feedback",
            "dialog_submit_your_score",
            "dialog_upgrade_app",
            "fragment_credit_bundle",
            "fragment_currency",
            "fragment_feedback",
            "fragment_friends_leaderboard",
            "fragment_game_loading_dialog",
            "fragment_global_leaderboard",
            "fragment_home",
            "fragment_invites",
            "fragment_language",
            "fragment_leaderboard",
            "fragment_lives_bundle",
            "fragment_profile",
            "fragment_purchase_with_cash",
            "fragment_purchase_with_credits",
            "fragment_referral_code",
            "fragment_settings",
            "fragment_shop",
            "fragment_walk_through_step1",
            "fragment_walk_through_step2",
            "fragment_walk_through_step3",
            "layout_lives_purchase_type",
            "layout_shop_tab_header",
            "layout_spotlight_one",
            "layout_spotlight_three",
            "layout_spotlight_two",
            "recyclerview_credit_purchase_bundle_item",
            "recyclerview_currency_list_item",
            "recyclerview_friends_leaderboard_item",
            "recyclerview_invites_leaderboard_item",
            "recyclerview_language_list_item",
            "recyclerview_leaderboard_item",
            "view_cashout_options",
            "view_photo_options",
            "viewpager_game_item"
        ).map { arrayOf<Any>(it) }
    }
}

/*
 * Displays HTML for one content type in a WebView, with the type read from the intent under
 * key_content_type. When the network is up, the injected presenter fetches the content and calls
 * back into showLoading, showContent or showError. When it is down, a copy stored in
 * AppPreferences is shown instead. Leaving by the toolbar or the system back key plays the same
 * slide animation used on entry.
 */
package com.seltavan.games.module.content

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.NetworkUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_content.*

class ContentActivity : BaseActivity(), ContentView {

    // region Properties

    @Inject
    lateinit var contentPresenter: ContentPresenter
    private lateinit var type: ContentType

    // endregion

    // region Initialization

    @SuppressLint("SetJavaScriptEnabled")
    fun initialize() {

        SeltavanGamesApplication
                .getInstance()!!
                .appComponent
                .inject(this)
        contentPresenter.attachView(this)

        // The cast throws if the extra is missing or is not a ContentType. Any type other than
        // privacy policy or how it works takes the terms-of-service branch here and below.
        type = intent.getSerializableExtra("key_content_type") as ContentType
        imageViewToolbarBack.setOnClickListener {
            this.finish()
            // The transition is set right after finish so that it applies to this activity's exit.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
        when(type) {
            ContentType.PRIVACY_POLICY -> textViewToolbarBack.setText(R.string.privacy_policy)
            ContentType.HOW_IT_WORKS -> textViewToolbarBack.setText(R.string.how_it_works)
            else -> textViewToolbarBack.setText(R.string.terms_of_service)
        }

        val webView = findViewById<WebView>(ResourceIds.webViewContent)
        val settings = webView.settings
        settings.javaScriptEnabled = true

        // Offline, the stored response is read through !!, so a type with nothing cached in
        // AppPreferences throws instead of showing an empty page.
        if (NetworkUtils.isNetworkConnected()) {
            contentPresenter.loadContent(type)
        } else {
            when(type) {
                ContentType.PRIVACY_POLICY -> {
                    val contentResponse = AppPreferences.getPrivacyPolicy()!!
                    showContent(contentResponse)
                }
                ContentType.HOW_IT_WORKS -> showContent(AppPreferences.getHowItWorks()!!)
                else -> {
                    val contentResponse = AppPreferences.getTermsAndConditions()!!
                    showContent(contentResponse)
                }
            }
        }


    }

    // endregion

    // region BaseActivity Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        initialize()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    // endregion

    // region ContentView Methods

    override fun showLoading(isLoading: Boolean) {
        val progressBar = findViewById<ProgressBar>(ResourceIds.progressBarLoaderContent)
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showError(code: String, message: String) {
        // Connectivity is checked again when the error arrives. Offline errors show a generic info
        // toast, online errors show the server message only when it is non-empty, and an empty
        // message shows nothing.
        if (!NetworkUtils.isNetworkConnected()) {
            val networkErrorMessage = resources.getString(R.string.alert_no_network_connectivity)
            AlertHelper.showInfoToast(this, networkErrorMessage)
        } else if (message.isNotEmpty()){
            AlertHelper.showErrorToast(this, message)
        }
    }

    override fun showContent(response: ContentResponse) {
        // With a null base URL, relative links in the content have no origin to resolve against;
        // JavaScript was enabled on this WebView in initialize.
        findViewById<WebView>(ResourceIds.webViewContent).loadDataWithBaseURL(null, response.content,
                "text/html",
                "UTF-8", null)
    }

    // endregion
}

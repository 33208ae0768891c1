/*
 * Screen where the user types a feedback comment and sends it through FeedbackPresenter. onCreate
 * stores the hosting HomeActivity, and onViewCreated calls bindViews. bindViews injects the
 * presenter, attaches this fragment as its view, and wires the close icon, a text watcher that
 * toggles the send button, and the send click. The send click checks connectivity first, then
 * passes the trimmed comment to the presenter. The presenter calls back into showLoading,
 * onFeedbackSent, onEmptyComment or showError, and onDestroyView tells it to drop pending
 * requests.
 */
package com.seltavan.games.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.view.click.bindClick
import javax.inject.Inject

class FeedbackFragment : BaseFragment(), FeedbackView {


    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    private lateinit var homeActivity: HomeActivity

    override fun showLoading(isLoading: Boolean) {
        // requireView throws when no view exists, so this must only run while the view is alive.
        // onDestroyView clears the presenter's pending request for that reason.
        val progressBarSendFeedbackLoader = requireView().findViewById<ProgressBar>(ResourceIds.progressBarSendFeedback)
        progressBarSendFeedbackLoader?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    fun bindViews() {
        // Injection has to come before attachView, because feedbackPresenter is lateinit and unset
        // until now.
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
        feedbackPresenter.attachView(this)
        val imageViewCloseIcon = requireView().findViewById<ImageView>(ResourceIds.imageViewToolbarClose)

        bindClick(imageViewCloseIcon) { homeActivity.onBackPressed() }

        val editTextSendFeedbackComment = requireView().findViewById<EditText>(ResourceIds.editTextSendFeedbackComment)
        editTextSendFeedbackComment.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val buttonSendFeedback = requireView().findViewById<Button>(ResourceIds.buttonSendFeedback)
                // Whitespace-only text such as "   " still enables the button. It trims to an
                // empty comment, and the presenter then calls onEmptyComment.
                buttonSendFeedback.isEnabled = text!=null && text.isNotEmpty()
            }
        })

        val buttonContactUs = requireView().findViewById<Button>(ResourceIds.buttonSendFeedback)

        bindClick(buttonContactUs) {
           // Without a connection only a toast is shown and the presenter is never called.
           if (ViewUtils.isNetworkConnected()) {
               val feedbackDescription= requireView().findViewById<EditText>(ResourceIds.editTextSendFeedbackComment)
               val comment = feedbackDescription.text.toString().trim()
               feedbackPresenter.sendFeedback(comment)
           } else {
               AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_no_network_connectivity))
           }
        }
    }

    override fun onFeedbackSent() {
        // The screen is popped first, then the toast is shown through the activity, which stays
        // valid after the fragment leaves.
        homeActivity.onBackPressed()
        AlertHelper.showWarningToast(homeActivity, getString(R.string.feedback_sent_successfully))
    }

    override fun onEmptyComment() {
        AlertHelper.showErrorToast(homeActivity, getString(R.string.alert_enter_feedback_comment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the fragment is hosted by any other activity. This must run
        // before bindViews uses homeActivity.
        homeActivity = baseActivity as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun showError(code: String, message: String) {
        // Errors with an empty message are dropped silently, and the code argument is not used.
        if(TextUtils.isEmpty(message)) return
        AlertHelper.showErrorToast(homeActivity, message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedbackPresenter.onDestroy()
    }
}

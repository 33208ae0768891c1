/*
 * Shows the selectable language list inside HomeActivity and saves the user's choice. After the
 * view is created, initViews injects the presenter, wires the toolbar back arrow and the save
 * button, fills the RecyclerView with the presenter's languages and marks the one in use. Row taps
 * come back through onLanguageSelected, which records the code and enables the save button; a save
 * click hands that code to the presenter, closes the screen and shows a toast.
 */
package com.seltavan.games.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.model.language.Language
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.mvp.language.adapter.LanguageListAdapter
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.view.click.waClick
import java.util.ArrayList
import javax.inject.Inject

class LanguageFragment : BaseFragment(), LanguageView {

    @Inject
    lateinit var languagePresenter: LanguagePresenter

    private lateinit var languageAdapter: LanguageListAdapter
    /**
     * Set in onCreate by casting baseActivity, so this fragment must be hosted by HomeActivity or
     * the cast throws ClassCastException.
     */
    private lateinit var homeActivity: HomeActivity

    private var languages: ArrayList<Language> = ArrayList()
    /**
     * Set only by onLanguageSelected; the save click passes its current value to selectLanguage.
     */
    private var selectedLanguageCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = baseActivity as HomeActivity
        homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    fun initViews() {
        // Injection happens here rather than in onCreate, so languagePresenter must not be touched
        // before onViewCreated runs.
        SeltavanGamesApplication.instance!!.getAppComponent().inject(this)

        val textViewToolbarTitle = requireView().findViewById<TextView>(ResourceIds.textViewToolbarBack)
        textViewToolbarTitle.text = getString(R.string.language)

        val imageViewToolbarBack = requireView().findViewById<ImageView>(ResourceIds.imageViewToolbarBack)
        imageViewToolbarBack.setOnClickListener {
            homeActivity.onBackPressed()
        }

        val buttonSaveLanguage = requireView().findViewById<Button>(ResourceIds.buttonSaveLanguage)
        // The presenter saves the language before onBackPressed leaves the screen, and the toast
        // then uses homeActivity as its context.
        buttonSaveLanguage.waClick {
            languagePresenter.selectLanguage(selectedLanguageCode)
            homeActivity.onBackPressed()

            AlertHelper.showWarningToast(homeActivity,  getString(R.string.alert_language_updated))
        }

        var layoutManager = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewLanguageSelectList).layoutManager = layoutManager
;
        // A zero change duration stops the RecyclerView from animating a row when its selection
        // state changes.
        var animator = requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewLanguageSelectList).itemAnimator
        animator!!.changeDuration = 0L

        languages = languagePresenter.getLanguages()
        val currentLanguage = languagePresenter.getCurrentLanguage()
        // mark the language that is currently in use
        for (language in languages) {
            // Matching is by code, so when getCurrentLanguage falls back to English, the English
            // row is the one marked.
            if (language.code == currentLanguage.code) {
                language.isSelected = true
            }
        }
        languageAdapter = LanguageListAdapter(languages, this)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewLanguageSelectList).adapter = languageAdapter

        // The list container and the save button are made visible only once the adapter is in
        // place.
        requireView().findViewById<ConstraintLayout>(ResourceIds.constraintLayoutLanguageList).setVisibility(View.VISIBLE)
        requireView().findViewById<Button>(ResourceIds.buttonSaveLanguage).setVisibility(View.VISIBLE)
    }

    override fun onLanguageSelected(languageCode: String) {
        selectedLanguageCode = languageCode
        requireView().findViewById<Button>(ResourceIds.buttonSaveLanguage).isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // Reselects the host's bottom navigation entry at index 3 each time the screen resumes,
        // including on return from another screen.
        homeActivity.selectBottomNavItem(3)
    }

    override fun showLoading(show: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

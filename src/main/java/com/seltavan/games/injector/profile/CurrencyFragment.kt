/*
 * Shows the currencies the user can choose from and saves the chosen one, acting as the view for
 * an injected presenter. Setup in onViewCreated injects the presenter, attaches this fragment and,
 * after a 500 ms delay, asks it to load currencies. The presenter then calls back into
 * showLoading, showCurrencies and later showUpdateSuccess. showSelectedCurrency stores a code and
 * enables the save button, and the adapter receives this fragment so it can reach it. The host
 * must be a HomeActivity, and the arguments must carry the current code under key_currency_code.
 */
package com.seltavan.games.injector.profile

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.currency.list.CurrencyListAdapter
import com.seltavan.games.model.currency.Currency
import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder
import javax.inject.Inject

class CurrencyFragment : BaseFragment(), CurrencyView {

    @Inject
    lateinit var currencyPresenter: CurrencyPresenter

    private lateinit var homeActivity: HomeActivity
    private lateinit var adapter: CurrencyListAdapter
    private var currencies: List<Currency>? = ArrayList()
    /**
     * Code the user already has, read from the arguments; showCurrencies marks the matching entry
     * as selected.
     */
    private var currencyCode: String = ""
    /**
     * Code last chosen in the list; it stays empty until showSelectedCurrency runs, and it is what
     * the save button sends.
     */
    private var selectedCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast throws ClassCastException if the host activity is not a HomeActivity.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_currency, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the bottom navigation selection is restored each time the
        // fragment returns to the foreground.
        homeActivity.selectBottomNavItem(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's running requests so their callbacks stop reaching this fragment
        // once its view is gone.
        currencyPresenter.onDestroy()
    }

    override fun showLoading(show: Boolean) {
        // Looked up through the nullable view, so a call that arrives after the view is destroyed,
        // such as the presenter's doFinally, does nothing.
        val loader: ProgressBar? = view?.findViewById(ResourceIds.progressBarLoaderCurrencyList)

        if (loader != null) {
            loader.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showUpdateSuccess(response: UserResponse) {
        // Leaves the screen first, then shows the toast against the activity, which outlives this
        // fragment.
        homeActivity.onBackPressed()
        AlertHelper.showWarningToast(homeActivity, getString(R.string.alert_currency_updated))
    }

    override fun showCurrencies(response: CurrencyResponse) {
        currencies = response.currencies

        val layoutManager = LinearLayoutManager(activity)
        val recyclerView: RecyclerView? = view?.findViewById(ResourceIds.recyclerViewCurrencySelectList)

        if (recyclerView != null) {
            recyclerView.layoutManager = layoutManager
            // Zero-length change animations make an item that is updated in place redraw at once
            // instead of cross-fading.
            recyclerView.itemAnimator!!.changeDuration = 0L

            // Mark the user's current currency as selected
            for (currency in currencies!!) {
                // Example: with currencyCode "EUR", only entries whose code is "EUR" get
                // isSelected = true. response.currencies must be non-null, because the loop
                // dereferences it with !!.
                if (currency.code == currencyCode) {
                    currency.isSelected = true
                }
            }

            adapter = CurrencyListAdapter(currencies, homeActivity, this)
            recyclerView.adapter = adapter
        }

        // The list container and the save button are shown once data arrives, even if the
        // RecyclerView lookup returned null.
        val listLayout = view?.findViewById<ConstraintLayout>(ResourceIds.constraintLayoutCurrencyList)
        listLayout?.visibility = View.VISIBLE

        val saveButton = view?.findViewById<Button>(ResourceIds.buttonSaveCurrency)
        saveButton?.visibility = View.VISIBLE
    }

    override fun showSelectedCurrency(currencyCode: String) {
        this.selectedCode = currencyCode

        // requireView throws if the fragment has no view at this point.
        val saveButton = requireView().findViewById<Button>(ResourceIds.buttonSaveCurrency)
        saveButton.isEnabled = true
    }

    private fun initViews() {

        // Injection must come before attachView, because currencyPresenter is lateinit and reading
        // it earlier throws.
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
        currencyPresenter.attachView(this)

        // Both the arguments bundle and the key_currency_code entry are required; if either is
        // missing, !! throws a NullPointerException.
        currencyCode = arguments!!.getString("key_currency_code")!!

        val backTitle = requireView().findViewById<TextView>(ResourceIds.textViewToolbarBack)
        backTitle.text = getString(R.string.currency)

        val backButton: ImageView = requireView().findViewById(ResourceIds.imageViewToolbarBack)
        ViewClickBinder.bind(backButton) {
            homeActivity.onBackPressed()
        }

        // Loading starts 500 ms after setup. With no network a toast is shown and the load is not
        // retried.
        Handler().postDelayed({
            if (ViewUtils.isNetworkConnected()) {
                currencyPresenter.loadCurrencies()
            } else {
                AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_no_network_connectivity))
            }
        }, 500)

        val saveButton: Button = requireView().findViewById(ResourceIds.buttonSaveCurrency)
        ViewClickBinder.bind(saveButton) {
            if (ViewUtils.isNetworkConnected()) {
                // Sends selectedCode, which is still empty if no currency has been picked yet.
                currencyPresenter.saveCurrency(selectedCode)
            } else {
                AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_no_network_connectivity))
            }
        }
    }
}

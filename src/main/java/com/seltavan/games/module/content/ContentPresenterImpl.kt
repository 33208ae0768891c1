/*
 * Keeps the attached content view and turns each load request into one fetch from the model. The
 * fetch runs on the io scheduler and its result is delivered on the main thread. attachView must
 * be called before loadContent, because contentView is lateinit.
 */
package com.seltavan.games.module.content

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContentPresenterImpl(private val contentModel: ContentModel) : BasePresenter(),
        ContentPresenter {

    // region Private Properties

    private lateinit var contentView: ContentView

    // endregion

    // region BasePresenter Methods

    override fun onDestroy() {

    }

    // endregion

    // region ContentPresenter Methods

    override fun attachView(view: ContentView) {
        this.contentView = view
    }

    @SuppressLint("CheckResult")
    override fun loadContent(type: ContentType) {
        // The spinner is shown on subscribe and hidden in doFinally, which runs after success and
        // after error alike; failures go to showError together with the view.
        contentModel.fetchContent(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { contentView.showLoading(true) }
                .doFinally { contentView.showLoading(false) }
                .subscribe({ response: ContentResponse ->
                               contentView.showContent(response)
                           }, { error -> showError(error, contentView) })
    }

    // endregion
}

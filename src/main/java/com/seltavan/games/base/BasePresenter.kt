/*
 * Gives subclasses one way to report a failure: ErrorParser turns any Throwable into a code and
 * message, which the given MvpView then shows.
 */
package com.seltavan.games.base

import com.seltavan.games.mvp.MvpView
import com.seltavan.games.prefs.ErrorParser

abstract class BasePresenter {

    protected fun showError(throwable: Throwable, view: MvpView) {
        val errorResponse = ErrorParser.parse(throwable)
        view.showError(errorResponse.errorCode, errorResponse.errorMessage)
    }

}

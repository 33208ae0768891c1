/*
 * Base view contract: a required loading toggle, and showError defaulting to nothing.
 */
package com.seltavan.games.mvp

interface MvpView {
    fun showLoading(loading: Boolean)

    fun showError(code: String, message: String) {}
}

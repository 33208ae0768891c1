/*
 * Screen callbacks for the review step, with showSendSuccess receiving the transfer's response.
 */
package com.seltavan.games.module.sendproductsreview

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.seltavan.games.mvp.MvpView

interface SendProductsReviewView : MvpView {
    fun setupViews()
    fun showSendSuccess(response: ApiBaseSuccessResponse)
}

package com.seltavan.games.module.sendproductsreview

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.seltavan.games.mvp.MvpPresenter

/**
 * Screen callbacks for the send result.
 */
interface SendProductsReviewView : MvpPresenter {
    /**
     * Called with the response when the send succeeds.
     */
    fun showSendSuccess(response: ApiBaseSuccessResponse)
}

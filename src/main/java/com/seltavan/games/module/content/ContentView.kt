/*
 * View contract that adds rendering of a fetched content response.
 */
package com.seltavan.games.module.content

import com.seltavan.games.model.content.ContentResponse

interface ContentView : com.seltavan.games.mvp.MvpView {
    fun showContent(contentResponse: ContentResponse)
}

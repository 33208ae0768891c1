/*
 * Presenter contract for content screens, adding a load request per content type.
 */
package com.seltavan.games.module.content

import com.seltavan.games.model.content.ContentType

interface ContentPresenter : com.seltavan.games.mvp.MvpPresenter<ContentView> {
    fun loadContent(contentType: ContentType)
}

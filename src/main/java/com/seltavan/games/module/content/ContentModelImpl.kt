/*
 * Implements the content model by returning ContentService's Single directly, so threading and
 * error handling are left to the subscriber, the content presenter.
 */
package com.seltavan.games.module.content

import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.network.api.ContentService
import io.reactivex.Single

class ContentModelImpl(private val contentManager: ContentService) : ContentModel {

    // region ContentModel Methods

    override fun fetchContent(type: ContentType): Single<ContentResponse> {
        return contentManager.fetchContent(type)
    }

    // endregion
}

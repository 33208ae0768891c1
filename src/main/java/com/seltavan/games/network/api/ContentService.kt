/*
 * Declares the one call that loads a content page for a ContentType, answered once.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import io.reactivex.Single

interface ContentService {

    fun fetchContent(type: ContentType): Single<ContentResponse>
}

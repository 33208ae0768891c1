/*
 * Model contract that supplies one asynchronous content response for a requested type.
 */
package com.seltavan.games.module.content

import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.content.ContentType
import io.reactivex.Single

interface ContentModel {
    fun fetchContent(contentType: ContentType): Single<ContentResponse>
}

package com.seltavan.games.model.content

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

/**
 * content is the page's HTML; type says which page it is, when the answer names it.
 */
@JsonClass(generateAdapter = true)
data class ContentResponse(
    val type: ContentType? = null,
    val content: String = ""
) : ApiBaseSuccessResponse

/*
 * Defines the top-level response that Moshi decodes to or from JSON, holding an optional list of
 * credit bundles.
 */
package com.seltavan.games.model.creditbundle

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditBundleResponse(
    val bundles: List<CreditBundleResponseItem>? = null,
) : ApiBaseSuccessResponse

/*
 * Lists the three content pages the app can fetch and show, one constant for each.
 */
package com.seltavan.games.model.content

import java.io.Serializable

/**
 * The content pages; sent by name as the content endpoint's type query and passed as an intent extra.
 */
enum class ContentType : Serializable {
    PRIVACY_POLICY,
    HOW_IT_WORKS,
    TERMS_AND_CONDITIONS
}

/*
 * Holds a language's name and code, both defaulting to empty strings. It also has a mutable
 * isSelected flag that starts false and can be set directly or through select.
 */
package com.seltavan.games.model.language

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class Language(
    @Json(name = "name")
    val name: String = "",

    @Json(name = "code")
    val code: String = "") : Serializable {

    var isSelected = false
        set(selected) {
            field = selected
        }

    fun select(selected: Boolean) {
        isSelected = selected
    }
}

/*
 * Holds one currency's code, name and symbol, each empty by default, plus a mutable selection flag
 * that is not a constructor parameter.
 */
package com.seltavan.games.model.currency

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class Currency(
    val code: String = "",
    val name: String = "",
    val symbol: String = "",
) : Serializable {

    var isSelected: Boolean = false

    fun setIsSelected(selected: Boolean) {
        isSelected = selected
    }
}

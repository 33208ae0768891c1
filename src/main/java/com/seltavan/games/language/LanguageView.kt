/*
 * View contract that receives the code of the language row the user tapped.
 */
package com.seltavan.games.language

import com.seltavan.games.mvp.MvpView

interface LanguageView : MvpView {
    fun onLanguageSelected(languageCode: String)
}

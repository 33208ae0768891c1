package com.seltavan.games.language

import com.seltavan.games.mvp.MvpPresenter

interface LanguageView : MvpPresenter {
    /**
     * The adapter calls this when the user taps a row.
     */
    fun onLanguageSelected(languageCode: String)
}

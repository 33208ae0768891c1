/*
 * Contract the language screen uses to list supported languages, read the one in use and save a
 * chosen code.
 */
package com.seltavan.games.language

import com.seltavan.games.model.language.Language
import com.seltavan.games.mvp.MvpPresenter
import java.util.ArrayList

interface LanguagePresenter : MvpPresenter<LanguageView> {
    fun selectLanguage(languageCode: String)
    fun getLanguages(): ArrayList<Language>
    fun getCurrentLanguage(): Language
}

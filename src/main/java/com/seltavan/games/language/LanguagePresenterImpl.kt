/*
 * Serves the language list from SupportedLanguages and saves the choice through AppPreferences,
 * keeping no view state. getLanguages builds a new list of twelve entries in a fixed order on
 * every call; selectLanguage looks a code up in that list and stores each match;
 * getCurrentLanguage reads the saved language and falls back to English.
 */
package com.seltavan.games.language

import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.language.Language
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.config.SupportedLanguages
import java.util.ArrayList

class LanguagePresenterImpl: BasePresenter(), LanguagePresenter {
    override fun attachView(view: LanguageView) {}

    override fun onDestroy() {}

    /**
     * A code that matches no entry stores nothing, so the saved language stays as it was.
     */
    override fun selectLanguage(languageCode: String) {
        for (language in getLanguages()) {
            if (language.code == languageCode) {
                AppPreferences.instance.setLanguage(language)
            }
        }
    }

    override fun getLanguages(): ArrayList<Language> {
        val languages = ArrayList<Language>()

        languages.add(SupportedLanguages.instance.getAmharic())
        languages.add(SupportedLanguages.instance.getArabic())
        languages.add(SupportedLanguages.instance.getEnglish())
        languages.add(SupportedLanguages.instance.getFrench())
        languages.add(SupportedLanguages.instance.getHausa())
        languages.add(SupportedLanguages.instance.getIgbo())
        languages.add(SupportedLanguages.instance.getOromo())
        languages.add(SupportedLanguages.instance.getPortuguese())
        languages.add(SupportedLanguages.instance.getShona())
        languages.add(SupportedLanguages.instance.getSwahili())
        languages.add(SupportedLanguages.instance.getYoruba())
        languages.add(SupportedLanguages.instance.getZulu())

        return languages
    }

    /**
     * If AppPreferences returns null, English is reported instead.
     */
    override fun getCurrentLanguage(): Language {
        return AppPreferences.instance.getLanguage() ?: SupportedLanguages.instance.getEnglish()
    }
}

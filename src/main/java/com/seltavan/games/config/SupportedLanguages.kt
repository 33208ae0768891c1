/*
 * Creates one Language value for each supported language, with a display name and a two-letter
 * code, once when the object loads. Each getter hands back that same stored instance. A caller
 * therefore always gets the identical object for a language, so identity comparisons hold across
 * calls and across callers.
 */
package com.seltavan.games.config

import com.seltavan.games.model.language.Language

/**
 * Holds a reference to each supported language
 */
object SupportedLanguages {

  /**
   * Returns the object itself, so SupportedLanguages.instance.getEnglish() and
   * SupportedLanguages.getEnglish() reach the same value.
   */
  val instance: SupportedLanguages get() = this
  /**
   * Codes take the two-letter ISO 639-1 form; for example, Amharic is "am" and Zulu is "zu".
   */
  private val amharic = Language(name = "Amharic", code = "am")
  private val arabic = Language(name = "Arabic", code = "ar")
  private val english = Language(name = "English", code = "en")
  private val french = Language(name = "French", code = "fr")
  private val hausa = Language(name = "Hausa", code = "ha")
  private val igbo = Language(name = "Igbo", code = "ig")
  private val oromo = Language(name = "Oromo", code = "om")
  private val portuguese = Language(name = "Portuguese", code = "pt")
  private val shona = Language(name = "Shona", code = "sn")
  private val swahili = Language(name = "Swahili", code = "sw")
  private val yoruba = Language(name = "Yoruba", code = "yo")
  private val zulu = Language(name = "Zulu", code = "zu")

  fun getAmharic(): Language {
    return amharic
  }

  fun getArabic(): Language {
    return arabic
  }

  fun getEnglish(): Language {
    return english
  }

  fun getFrench(): Language {
    return french
  }

  fun getHausa(): Language {
    return hausa
  }

  fun getIgbo(): Language {
    return igbo
  }

  fun getOromo(): Language {
    return oromo
  }

  fun getPortuguese(): Language {
    return portuguese
  }

  fun getShona(): Language {
    return shona
  }

  fun getSwahili(): Language {
    return swahili
  }

  fun getYoruba(): Language {
    return yoruba
  }

  fun getZulu(): Language {
    return zulu
  }
}

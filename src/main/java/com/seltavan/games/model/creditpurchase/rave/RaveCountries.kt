/*
 * Maps two-letter country codes to English country names; the name is private, so callers see only
 * the constant.
 */
package com.seltavan.games.model.creditpurchase.rave

enum class RaveCountries(private val displayName: String) {
  NG(displayName = "Nigeria"),
  GH(displayName = "Ghana"),
  KE(displayName = "Kenya"),
  ZA(displayName = "South Africa"),
  UG(displayName = "Uganda"),
  US(displayName = "United States of America")
}

package com.seltavan.games.model.coinpurchase

/**
 * Enum class to hold coin purchase types.
 */
enum class CoinPurchaseType {
  /**
   * Moshi reads and writes this constant by its name, so renaming LIVES changes the JSON value.
   */
  LIVES
}

package com.seltavan.games.model.cashpurchase

/**
 * Enum class to hold types supported by cash purchase.
 */
enum class CashPurchaseType {
    /**
     * Declaration order sets each constant's ordinal, so inserting a constant above CREDITS shifts
     * its ordinal.
     */
    LIVES,
    CREDITS
}

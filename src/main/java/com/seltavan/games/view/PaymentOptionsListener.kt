/*
 * Receives the cash-out method the user picks in CashoutOptionsView.
 */
package com.seltavan.games.view

interface PaymentOptionsListener {
  fun onMobileMoneySelected()
  fun onBankTransferSelected()
}

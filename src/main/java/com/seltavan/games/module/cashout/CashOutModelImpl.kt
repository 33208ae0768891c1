/*
 * Implementation of the cash-out model contract; it declares no members.
 */
package com.seltavan.games.module.cashout

class CashOutModelImpl : CashOutModel {

}

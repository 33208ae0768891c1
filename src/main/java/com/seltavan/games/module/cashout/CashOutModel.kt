/*
 * Model contract for the cash-out screen; it declares no members.
 */
package com.seltavan.games.module.cashout

interface CashOutModel {

}

/*
 * Popup layout that offers a mobile-money or a bank-transfer cash-out and is wired up by bind.
 * Each option first tells the PaymentOptionsListener which method was chosen, then closes the
 * activity's popup. Tapping the background or the close icon only closes the popup.
 */
package com.seltavan.games.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity

class CashoutOptionsView : RelativeLayout {
  private var activity: BaseActivity? = null

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Looks up its children by id, so the layout must already be inflated; dismiss depends on the
   * activity stored here.
   */
  fun bind(activity: BaseActivity,
           paymentOptionsView: PaymentOptionsListener) {
    this.activity = activity
    setOnClickListener { dismiss() }
    findViewById<Button>(R.id.btnCashoutOptionMobileMoney)
        .setOnClickListener {
          paymentOptionsView.onMobileMoneySelected()
          dismiss()
        }
    findViewById<Button>(R.id.btnCashoutOptionBankTransfer)
        .setOnClickListener {
          paymentOptionsView.onBankTransferSelected()
          dismiss()
        }
    findViewById<ImageView>(R.id.imageViewCashoutOptionClose)
        .setOnClickListener { dismiss() }
  }

  private fun dismiss() {
    // Checks popupWindow first so that a popup which is already closed is not dismissed a second
    // time.
    if (activity!!.popupWindow != null) activity!!.dismissPopup()
  }
}

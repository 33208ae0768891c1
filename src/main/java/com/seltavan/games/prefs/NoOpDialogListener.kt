package com.seltavan.games.prefs

import com.seltavan.games.listener.Callback

/**
 * Implementers override only the callbacks they need.
 */
interface NoOpDialogListener : Callback {

	/**
	 * Confirm does nothing here.
	 */
	override fun onConfirm() {

	}
}

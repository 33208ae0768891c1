package com.seltavan.games.prefs

import com.seltavan.games.listener.Callback

/**
 * Open so subclasses can override only the callbacks they need.
 */
open class NoOpDialogListener : Callback {

	/**
	 * Confirm does nothing here.
	 */
	override fun onConfirm() {

	}
}

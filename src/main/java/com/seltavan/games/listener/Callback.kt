/*
 * Listener with separate hooks for dismissing and for confirming.
 */
package com.seltavan.games.listener

interface Callback {

  fun onDismiss()

  fun onConfirm()
}

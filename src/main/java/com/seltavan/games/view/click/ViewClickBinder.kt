/*
 * Funnels every click-binding name, whether on the object, top-level or an extension, into one
 * bind. The file's JVM name makes the top-level functions callable from Java as members of
 * ViewClickExtensions.
 */
@file:JvmName("ViewClickExtensions")

package com.seltavan.games.view.click

import android.view.View
import com.seltavan.games.view.ThrottledClickListener

/**
 * The one click binder: every form sets a ThrottledClickListener, so a second tap within the
 * listener's window is dropped.
 */
object ViewClickBinder {

    fun bind(view: View, onClick: (View) -> Unit) {
        // A view keeps only one click listener, so binding again replaces the earlier handler.
        view.setOnClickListener(ThrottledClickListener(onSafeCLick = onClick))
    }

    fun onClick(view: View, onClick: (View) -> Unit) = bind(view, onClick)

    fun setOnClick(view: View, onClick: (View) -> Unit) = bind(view, onClick)

    fun bindClick(view: View, onClick: (View) -> Unit) = bind(view, onClick)

    fun setClickListener(view: View, onClick: (View) -> Unit) = bind(view, onClick)
}

fun View.bind(onClick: (View) -> Unit) = ViewClickBinder.bind(this, onClick)

/**
 * Needed because this extension and the top-level bindClick(view, onClick) would both compile to a
 * static bindClick(View, Function1) and clash.
 */
@JvmName("bindClickOn")
fun View.bindClick(onClick: (View) -> Unit) = ViewClickBinder.bind(this, onClick)

fun bindClick(view: View, onClick: (View) -> Unit) = ViewClickBinder.bind(view, onClick)

fun View.onClick(onClick: (View) -> Unit) = ViewClickBinder.bind(this, onClick)

fun View.waClick(onClick: (View) -> Unit) = ViewClickBinder.bind(this, onClick)

fun View.setClickPropagatableWithDebounce(onClick: (View) -> Unit) = ViewClickBinder.bind(this, onClick)

/*
 * Exposes a lambda as an RxJava Consumer of Throwable that forwards each error.
 */
package com.seltavan.games.api.request

import io.reactivex.functions.Consumer

class RecipientErrorConsumer(private val function: (Throwable) -> Unit) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        function.invoke(t)
    }
}

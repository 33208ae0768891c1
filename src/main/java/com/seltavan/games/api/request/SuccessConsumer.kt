/*
 * Adapts a lambda into an RxJava Consumer of Any that forwards each value.
 */
package com.seltavan.games.api.request

import io.reactivex.functions.Consumer

class SuccessConsumer(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }
}

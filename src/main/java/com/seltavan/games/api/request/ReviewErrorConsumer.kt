/*
 * Presents a Throwable lambda as an RxJava Consumer, invoking it for each accepted error.
 */
package com.seltavan.games.api.request

import io.reactivex.functions.Consumer

class ReviewErrorConsumer(
    private val function: (Throwable) -> Unit
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        function.invoke(t)
    }
}

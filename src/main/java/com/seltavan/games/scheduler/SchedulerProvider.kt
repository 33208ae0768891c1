/*
 * Declares the two RxJava schedulers, main thread and I/O, that an implementation must supply.
 */
package com.seltavan.games.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun mainThread(): Scheduler

    fun io(): Scheduler
}

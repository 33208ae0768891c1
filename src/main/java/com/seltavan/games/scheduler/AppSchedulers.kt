/*
 * Implements SchedulerProvider with RxJava's real schedulers: Android's main thread for UI work
 * and the shared I/O pool for blocking work.
 */
package com.seltavan.games.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulers : SchedulerProvider {

    override fun mainThread()
            : Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun io()
            : Scheduler {
        return Schedulers.io()
    }
}

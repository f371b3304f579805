/*
 * Supplies RxJava's computation, IO and Android main-thread schedulers through
 * BaseSchedulerProvider, so callers choose threads via that interface.
 */
package com.gardarel.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()
    override fun io(): Scheduler = Schedulers.io()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}

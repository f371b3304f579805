/*
 * Returns the trampoline scheduler for all three slots, so work runs on the calling thread and Rx
 * chains complete synchronously.
 */
package com.gardarel.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TrampolineSchedulerProvider : BaseSchedulerProvider {
    override fun computation(): Scheduler = Schedulers.trampoline()

    override fun ui(): Scheduler = Schedulers.trampoline()

    override fun io(): Scheduler = Schedulers.trampoline()
}

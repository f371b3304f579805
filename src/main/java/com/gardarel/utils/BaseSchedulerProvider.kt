package com.gardarel.utils

import io.reactivex.Scheduler

/**
 * Interface for base scheduler provider.
 */
interface BaseSchedulerProvider {
    /**
     * Computation scheduler.
     */
    fun computation(): Scheduler

    /**
     * IO scheduler.
     */
    fun io(): Scheduler

    /**
     * UI scheduler.
     */
    fun ui(): Scheduler
}

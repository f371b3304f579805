/*
 * Hands the one given TestScheduler out for computation, ui and io, so a test drives all queued
 * work by advancing that scheduler's clock.
 */
package com.gardarel.utils

import io.reactivex.schedulers.TestScheduler

class TestSchedulerProvider
constructor(private val scheduler: TestScheduler) : BaseSchedulerProvider {
    override fun computation(): TestScheduler = scheduler

    override fun ui(): TestScheduler = scheduler

    override fun io(): TestScheduler = scheduler
}

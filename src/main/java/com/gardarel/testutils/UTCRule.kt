package com.gardarel.testutils

import org.joda.time.DateTimeZone
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Sets the timezone to UTC for the duration of the test.
 */
class UTCRule: TestWatcher() {
    /**
     * Captured at construction, before starting changes it, so finished restores the prior
     * default.
     */
    private val origDefault: DateTimeZone = DateTimeZone.getDefault()

    override fun starting(description: Description) {
        DateTimeZone.setDefault(DateTimeZone.UTC)
    }

    override fun finished(description: Description) {
        DateTimeZone.setDefault(origDefault)
    }
}

package com.gardarel.testutils

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Sets the datetime to a fixed time before the test runs and sets back to
 * system time after the test finishes.
 * Time zone must be set before this class override set default time.
 */
class FixedTimeRule(private val year: Int,
    private val monthOfYear: Int,
    private val dayOfMonth: Int,
    private val hourOfDay: Int = 18,
    private val minOfHour: Int = 0
): TestWatcher() {

    override fun starting(description: Description) {
        // The DateTime is built in the default time zone, so apply UTCRule first for a
        // zone-independent instant; e.g. (2020, 3, 15) with defaults fixes 18:00 local time.
        DateTimeUtils.setCurrentMillisFixed(
            DateTime(
                year,
                monthOfYear,
                dayOfMonth,
                hourOfDay,
                minOfHour
            ).millis)
    }

    override fun finished(description: Description) {
        DateTimeUtils.setCurrentMillisSystem()
    }
}

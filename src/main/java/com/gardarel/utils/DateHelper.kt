/*
 * Converts between ISO-8601 strings, which are parsed and printed in UTC, and Joda or java.util
 * dates, and answers relative-time questions for display. Most string helpers share the same
 * ISODateTimeFormat.dateTime() pattern, so getToday-style outputs parse back through
 * fromNeighborStringToDate. The "time ago" text comes from buildPeriod, which measures from the
 * string to now, and buildFormatter, which picks the largest non-zero unit. Calendar checks such
 * as isToday use the device's default time zone.
 */
package com.gardarel.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Example: a timestamp 2 days and 3 hours old gives a Period whose largest unit is days, which
 * prints "2 day"; the plural flag then adds "s", giving "2 days ago". Anything under one minute
 * has no formatter and returns "Just now".
 */
fun String.serverDateStringToTimePast(): String {
    val period = buildPeriod(this)
    val builder = buildFormatter(period)
    val isPlural = builder.first
    val formatter = builder.second ?: return "Just now"
    return if (isPlural) {
        "${formatter.print(period)}s ago"
    } else {
        "${formatter.print(period)} ago"
    }
}

fun String.isInLast5Min(): Boolean {
    // Compares the elapsed time against 300000 ms. A timestamp in the future gives a negative
    // duration, which also counts as recent.
    return Duration(fromNeighborStringToJodaDate(), DateTime()).millis <= (SEC_IN_5_MIN * THOUSAND_MILLI_SECONDS)
}

fun String.isInLast1Min(): Boolean {
    return Duration(fromNeighborStringToJodaDate(), DateTime()).millis <= (SEC_IN_1_MIN * THOUSAND_MILLI_SECONDS)
}

/**
 * Checks units from years down to minutes and returns the first non-zero one, paired with whether
 * its count is above 1. Seconds are never shown, so the formatter is null when every listed unit
 * is zero.
 */
private fun buildFormatter(period: Period): Pair<Boolean, PeriodFormatter?> {
    return when {
        period.years != 0 -> Pair(period.years > 1, PeriodFormatterBuilder().appendYears().appendSuffix(" year").printZeroNever().toFormatter())
        period.months != 0 -> Pair(period.months > 1, PeriodFormatterBuilder().appendMonths().appendSuffix(" month").printZeroNever().toFormatter())
        period.weeks != 0 -> Pair(period.weeks > 1, PeriodFormatterBuilder().appendWeeks().appendSuffix(" week").printZeroNever().toFormatter())
        period.days != 0 -> Pair(period.days > 1, PeriodFormatterBuilder().appendDays().appendSuffix(" day").printZeroNever().toFormatter())
        period.hours != 0 -> Pair(period.hours > 1, PeriodFormatterBuilder().appendHours().appendSuffix(" hour").printZeroNever().toFormatter())
        period.minutes != 0 -> Pair(period.minutes > 1, PeriodFormatterBuilder().appendMinutes().appendSuffix(" minute").printZeroNever().toFormatter())
        else -> Pair(false, null)
    }
}

/**
 * parseDateTime throws IllegalArgumentException on text that does not match the ISO date-time
 * pattern, and that exception reaches serverDateStringToTimePast.
 */
private fun buildPeriod(buildPeriod: String): Period {
    val startPeriod = ISODateTimeFormat.dateTime()
            .withZone(DateTimeZone.UTC)
            .parseDateTime(buildPeriod)
    val now = DateTime().withZone(DateTimeZone.UTC)
    return Period(startPeriod, now)
}

fun String.fromNeighborStringToDate(): Date {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return formatter.parseDateTime(this).toDate()
}

fun String.fromNeighborStringToJodaDate(): DateTime {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return formatter.parseDateTime(this)
}

/**
 * Without withZone, the parsed instant is given in the default time zone instead of UTC.
 */
fun String.fromNeighborStringToLocalJodaDate(): DateTime {
    val formatter = ISODateTimeFormat.dateTime()
    return formatter.parseDateTime(this)
}

fun DateTime.fromDateToNeighborString(): String {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return this.toString(formatter)
}

/**
 * Returns a negative number, zero or a positive number when this instant is before, equal to or
 * after date2.
 */
fun String.compareDateTo(date2: String): Int {
    return fromNeighborStringToDate().compareTo(date2.fromNeighborStringToDate())
}

fun Date.isDateInCurrentWeek(): Boolean {
    val date = DateTime(this)
    val now = DateTime()
    // This is a window of one week either side of now with both ends included, not a calendar
    // week; a date 6 days ahead still counts.
    return !date.isBefore(now.minusWeeks(1)) && !date.isAfter(now.plusWeeks(1))
}

fun Date.isDateInCurrentYear(): Boolean {
    val currentYear = Calendar.getInstance()[Calendar.YEAR]
    val dateInQuestion = Calendar.getInstance()
    dateInQuestion.time = this
    return currentYear == dateInQuestion[Calendar.YEAR]
}

fun Date.isToday(): Boolean {
    return LocalDate.now().compareTo(LocalDate(this)) == 0
}

fun Date.isTomorrow(): Boolean {
    return LocalDate().plusDays(1).compareTo(LocalDate(this)) == 0
}

fun Date.isYesterday(): Boolean {
    return LocalDate().minusDays(1).compareTo(LocalDate(this)) == 0
}

/**
 * The order matters: yesterday, tomorrow and today are checked before the year test, so those
 * labels win over formatted dates. With includeDay, a date this year prints in the form "EEE. MMM
 * dd".
 */
fun Date.formatConversationDate(context: Context, includeDay: Boolean = false): String {
    return when {
        this.isYesterday() -> context.resources.getString(R.string.yesterday)
        this.isTomorrow() -> context.resources.getString(R.string.tomorrow)
        this.isToday() -> context.resources.getString(R.string.today)
        this.isDateInCurrentYear() -> {
            if (includeDay) this.format("EEE. MMM dd") else this.format("MMM d")
        }
        else -> {
            if (includeDay) this.format("EEE. MMM dd, yyyy") else this.format("MMM d, yyyy")
        }
    }
}

/**
 * SimpleDateFormat uses the default locale and time zone, so month and day names follow the device
 * settings.
 */
fun Date.format(format: String = "MMM d, yyyy (EEEE)") = SimpleDateFormat(format).format(this)

fun getTomorrow(): String {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return DateTime().plusDays(1).toString(formatter)
}

fun getYesterday(): String {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return DateTime().minusDays(1).toString(formatter)
}

fun getToday(): String {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return DateTime().toString(formatter)
}

fun getAWeekAgo(): String {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    return DateTime().minusWeeks(1).toString(formatter)
}

fun getNDaysAgo(daysAgo: Int): String {
    val formatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC)
    // A negative daysAgo moves the result into the future.
    return DateTime().minusDays(daysAgo).toString(formatter)
}

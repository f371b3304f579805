package dates

import org.joda.time.DateTime

/**
 * Parses the server's ISO-8601 date and date-time strings.
 */
object DateFormatter {
    fun parse(date: String): DateTime = DateTime.parse(date)

    fun parseDateTime(date: String): DateTime = parse(date)
}

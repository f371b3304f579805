package dates

import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/** Reads the server's ISO date-time strings (UTC) and formats dates with a pattern. */
object DateFormatter {
    fun parse(value: String): DateTime =
        ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.UTC).parseDateTime(value)

    fun parseDateTime(value: String): DateTime = parse(value)

    fun format(pattern: String, date: DateTime): String = date.toString(pattern)

    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern).format(date)
}

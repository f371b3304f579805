/*
 * Holds a week of opening and closing time strings and turns them into display text. Each
 * weekday's pair goes into a SingleDayHours, which formats it as a 12-hour range or "Closed". The
 * days property lists the seven pairs from Saturday to Friday, and summary merges days whose text
 * matches. Both derived properties are lazy and skipped when parcelling, so they are rebuilt from
 * the constructor fields after unparcelling.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.DateFormatSymbols
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

@Parcelize
@JsonClass(generateAdapter = true)
data class ExternalOperationHours(
    @Json(name = "sat_open") val satOpen: String?,
    @Json(name = "sat_close") val satClose: String?,
    @Json(name = "sun_open") val sunOpen: String?,
    @Json(name = "sun_close") val sunClose: String?,
    @Json(name = "mon_open") val monOpen: String?,
    @Json(name = "mon_close") val monClose: String?,
    @Json(name = "tues_open") val tuesOpen: String?,
    @Json(name = "tues_close") val tuesClose: String?,
    @Json(name = "wed_open") val wedOpen: String?,
    @Json(name = "wed_close") val wedClose: String?,
    @Json(name = "thurs_open") val thursOpen: String?,
    @Json(name = "thurs_close") val thursClose: String?,
    @Json(name = "fri_open") val friOpen: String?,
    @Json(name = "fri_close") val friClose: String?
) : Parcelable {

    data class SingleDayHours(
        val dayKey: Int,
        val open: String?,
        val close: String?
    ) {
        /**
         * Null or empty on either side gives "Closed"; otherwise both must parse as H:mm:ss or
         * LocalTime.parse throws. Example: "9:30:00" and "17:00:00" give "9:30 AM-5:00 PM", with
         * AM/PM markers from the default locale.
         */
        val summary by lazy {
            if (open.isNullOrEmpty() || close.isNullOrEmpty()) {
                "Closed"
            } else {
                val openTimeContext = DateTimeFormatter.ofPattern("H:mm:ss")
                val closeTimeContext = DateTimeFormatter.ofPattern("H:mm:ss")

                val localOpenTime = LocalTime.parse(open, openTimeContext)
                val localCloseTime = LocalTime.parse(close, closeTimeContext)
                val displayOpenTime = DateTimeFormatter.ofPattern("h:mm a").format(localOpenTime)
                val displayCloseTime = DateTimeFormatter.ofPattern("h:mm a").format(localCloseTime)

                "$displayOpenTime-$displayCloseTime"
            }
        }
    }

    @IgnoredOnParcel
    val days by lazy {
        arrayOf(
            SingleDayHours(Calendar.SATURDAY, satOpen, satClose),
            SingleDayHours(Calendar.SUNDAY, sunOpen, sunClose),
            SingleDayHours(Calendar.MONDAY, monOpen, monClose),
            SingleDayHours(Calendar.TUESDAY, tuesOpen, tuesClose),
            SingleDayHours(Calendar.WEDNESDAY, wedOpen, wedClose),
            SingleDayHours(Calendar.THURSDAY, thursOpen, thursClose),
            SingleDayHours(Calendar.FRIDAY, friOpen, friClose)
        )
    }

    @IgnoredOnParcel
    val summary by lazy {
        val hashMapOfSummaries = HashMap<String, MutableList<String>>()

        for (day in days) {
            // The map is keyed by each day's summary text; the list is rebuilt as the earlier
            // names plus this day's weekday name, so days keep Saturday-to-Friday order within a
            // group.
            hashMapOfSummaries[day.summary] = mutableListOf(
                *hashMapOfSummaries[day.summary].orEmpty().toTypedArray(),
                DateFormatSymbols.getInstance().weekdays[day.dayKey]
            )
        }

        // Group order follows HashMap iteration, not weekday order. Example: a closed weekend and
        // 9-to-5 weekdays give the parts "SAT/SUN Closed" and "MON/TUE/WED/THU/FRI 9:00 AM-5:00
        // PM".
        hashMapOfSummaries.entries.joinToString("; ") { (time, days) ->
            val daysFormatted =
                days.map { it.uppercase().substring(0, 3) }.joinToString("/")
            "$daysFormatted $time"
        }
    }
}

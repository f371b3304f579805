/*
 * Holds year, month and day text controllers and joins them into a year-month-day string, where
 * the month is chosen by name from monthList. An initial string in three dash-separated parts
 * seeds the controllers. valueFlow re-emits the joined text whenever any of the three controllers
 * changes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import com.squareup.workflow1.ui.n_2
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import textcontrol.ActionClickHandler

internal class DateController(
  initialDate: String?,
  initialMonth: String?,
  val monthList: List<String>
) {
  val year: n_2
  val month: n_2
  val day: n_2

  // Emits the full date text whenever any of the three parts changes.
  val valueFlow = flow {
    merge(year.b, month.b, day.b)
      .collect { emit(dateText) }
  }

  val date: Date?
    get() {
      return try {
        val split = dateText.split("-")
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = split[0].toInt()
        // Calendar months are zero-based, so a stored 02 becomes 1; an empty dateText fails
        // parsing and yields null.
        calendar[Calendar.MONTH] = split[1].toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = split[2].toInt()
        calendar.time
      } catch (e: Exception) {
        null
      }
    }

  val dateText: String
    get() {
      val year = year.b()
      val monthName = month.b()
      // Uses the list position plus one, zero-padded, so the second entry of monthList gives 02;
      // an unknown name gives null and therefore an empty result.
      val monthNumber = monthList.indexOf(monthName).let {
        if (it > -1) {
          it.plus(1).toString().padStart(2, '0')
        } else {
          null
        }
      }
      val day = day.b()
      return if (year.isNullOrEmpty() || monthNumber.isNullOrEmpty() || day.isNullOrEmpty()) {
        ""
      } else {
        "$year-$monthNumber-$day"
      }
    }

  init {
    val split = initialDate?.split("-")
    val dateArray = if (split?.size != 3) {
      listOf("", "", "")
    } else {
      split
    }
    year = ActionClickHandler.createTextController(dateArray[0])
    month = ActionClickHandler.createTextController(
      try {
        monthList[dateArray[1].toInt() - 1]
      } catch (e: NumberFormatException) {
        initialMonth.orEmpty()
      }
    )
    day = ActionClickHandler.createTextController(dateArray[2])
  }
}

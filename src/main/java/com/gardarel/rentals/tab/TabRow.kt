/*
 * Lists the kinds of row the rentals tab can show; CollapsibleSectionRow also carries the callback
 * its composable calls on a tap.
 */
package com.gardarel.rentals.tab

internal sealed class TabRow {
  data class ReservationRow(
    val reservationId: Int,
    val title: String,
    val subtitle: String,
    val coverImageUrl: String?,
    val reviewReminderIndicator: Boolean,
  ) : TabRow()

  object SpacerRow : TabRow()

  object DividerRow : TabRow()

  data class CollapsibleSectionRow(
    val title: String,
    val expanded: Boolean,
    val onClicked: () -> Unit,
  ) : TabRow()

  data class SectionRow(
    val title: String,
  ) : TabRow()
}

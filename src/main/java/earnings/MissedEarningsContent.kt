/*
 * Describes the missed-earnings area. It is either a card listing missed reservations with a
 * header amount and hide-button data, or the case with no missed earnings.
 */
package earnings

import app.ui.theme.ActionButtonData
import app.models.Money

sealed class MissedEarningsContent {

    /**
     * numberOfMissedReservations is stored separately, and nothing here ties it to
     * missedReservations.size.
     */
    data class MissedEarningsCard(
        val headerText: String,
        val headerAmount: Money,
        val numberOfMissedReservations: Int,
        val missedReservations: List<MissedReservation>,
        val hideButtonData: ActionButtonData
    ) : MissedEarningsContent()


    object NoMissedEarnings : MissedEarningsContent()

}

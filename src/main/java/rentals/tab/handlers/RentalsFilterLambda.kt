/*
 * Toggles the history flag on the rentals view model, then rebuilds the row list from the view
 * model's cached data and publishes it to rows. The rebuild happens only when reservations,
 * listings, listing metadata and reservation metadata are all non-null. Otherwise only the flag
 * flips and rows keeps its previous value.
 */
package rentals.tab.handlers

import app.review.Success
import com.gardarel.rentals.tab.RentalsTabViewModel

internal class RentalsFilterLambda(
    val viewModel: RentalsTabViewModel,
) : () -> Unit {

    override fun invoke() {
        // A null flag counts as collapsed, so the first toggle expands the history.
        val historyExpanded = viewModel.historyExpanded ?: false
        // For example, null or false becomes true, and true becomes false.
        viewModel.historyExpanded = historyExpanded.not()

        val reservations = viewModel.reservations
        val listingsById = viewModel.listingsById
        val listingMetadata = viewModel.listingMetadata
        val reservationMetadata = viewModel.reservationMetadata

        if (reservations != null && listingsById != null && listingMetadata != null && reservationMetadata != null) {
            val rentalItems = viewModel.buildRows(
                reservations,
                listingsById,
                listingMetadata,
                reservationMetadata,
                viewModel.reviews,
            )
            val result = viewModel.rows
            val result2 = Success(rentalItems)
            // Publishes the rebuilt list, wrapped in Success.
            result.value = result2
        }
    }

}

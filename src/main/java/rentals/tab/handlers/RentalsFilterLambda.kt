package rentals.tab.handlers

import app.review.Success
import com.gardarel.rentals.tab.RentalsTabViewModel

class RentalsFilterLambda(
    val viewModel: RentalsTabViewModel,
) : () -> Unit {

    override fun invoke() {
        // A null flag counts as hidden, so the first toggle makes the filters visible.
        val filtersVisible = viewModel.filtersVisible ?: false
        viewModel.filtersVisible = filtersVisible.not()

        val reservations = viewModel.reservations
        val listingsById = viewModel.listingsById
        val renterNames = viewModel.renterNames
        val typeLabels = viewModel.typeLabels

        // Rows are rebuilt only when all four inputs are loaded; otherwise only the flag flips.
        if (reservations != null && listingsById != null && renterNames != null && typeLabels != null) {
            val rentalItems = viewModel.buildRentalItems(
                reservations,
                listingsById,
                renterNames,
                typeLabels,
                viewModel.sortOrder,
            )
            val result = viewModel.results
            val result2 = Success(rentalItems)
            // Publishes the rebuilt list, wrapped in Success, through l.
            result.l(result2)
        }
    }

}

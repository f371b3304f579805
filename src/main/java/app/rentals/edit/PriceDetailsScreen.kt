/*
 * Composable screen that observes the view model's price breakdown LiveData and draws a
 * PriceBreakdownCard inside the content container.
 */
package app.rentals.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.ui.theme.ContentContainer
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment
import com.gardarel.rentals.rentalDetails.PriceBreakdownCard

class PriceDetailsScreen(private val fragment: PriceDetailsFragment) { 
    @Composable
    operator fun invoke() {
        ContentContainer {
            val priceBreakdownInfo = fragment.viewModel.priceBreakdown.observeAsState()
            // Nothing is drawn while the observed value is null; each new breakdown value
            // recomposes the card.
            priceBreakdownInfo.value?.let { PriceBreakdownCard(it) }
        }
    }
}

package editing

import com.gardarel.listings.variation.ListingVariationViewModel

/**
 * The save button's click: saves the staged variation changes.
 */
class SaveChangesAction(private val viewModel: ListingVariationViewModel) : () -> Unit {
    override fun invoke() = viewModel.saveChanges()
}

/*
 * Holds the variations returned by a successful edit; the list is empty when none came back.
 */
package variation.edit

import com.gardarel.models.ListingVariation

data class VariationSingleFieldEditResult(
    val updatedVariations: List<ListingVariation>
)

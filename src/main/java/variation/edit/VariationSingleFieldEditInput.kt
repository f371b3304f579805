/*
 * Carries what the edit contract writes into the launch intent: the base intent, both variation
 * lists, the target statuses and the screen name.
 */
package variation.edit

import android.content.Intent
import com.gardarel.models.ListingVariation

data class VariationSingleFieldEditInput(
    val baseIntent: Intent,
    val originalVariations: List<ListingVariation>,
    val stagedVariations: List<ListingVariation>,
    val targetStatuses: List<String>,
    val screenName: String
)

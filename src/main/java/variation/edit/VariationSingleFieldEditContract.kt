/*
 * Launches a variation edit screen for a result. It fills the caller's intent with the staged and
 * original variation lists, the target statuses and a screen name, and a successful return yields
 * the updated variations.
 */
package variation.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.gardarel.models.ListingVariation

class VariationSingleFieldEditContract : ActivityResultContract<VariationSingleFieldEditInput, VariationSingleFieldEditResult?>() {
    override fun createIntent(context: Context, input: VariationSingleFieldEditInput) =
        input.baseIntent.apply {
            putExtra("launchMode", 3)
            putParcelableArrayListExtra("stagedEditVariations", ArrayList(input.stagedVariations))
            putParcelableArrayListExtra("originalEditVariations", ArrayList(input.originalVariations))
            putStringArrayListExtra("targetStatuses", ArrayList(input.targetStatuses))
            putExtra("editScreenName", input.screenName)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): VariationSingleFieldEditResult? {
        // Any code other than OK, including a cancel, yields null. An OK result with no intent or
        // no list yields an empty list, not null.
        return if (resultCode == Activity.RESULT_OK) {
            val updatedVariations = intent?.getParcelableArrayListExtra<ListingVariation>(
                "updatedEditVariations"
            ).orEmpty()
            VariationSingleFieldEditResult(updatedVariations = updatedVariations.toList())
        } else {
            null
        }
    }
}

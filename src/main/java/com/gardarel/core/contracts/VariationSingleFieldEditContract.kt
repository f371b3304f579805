/*
 * Puts a variation edit request into the intent that launches an edit screen, and reads the edited
 * variations back when that screen closes. The request is sent with launchMode 3. A RESULT_OK
 * return yields a result, and any other code yields null.
 */
package com.gardarel.core.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import variationedit.VariationEditInput
import variationedit.VariationEditResult

class VariationSingleFieldEditContract :
    ActivityResultContract<VariationEditInput, VariationEditResult?>() {

    override fun createIntent(context: Context, input: VariationEditInput): Intent {
        // The extras are added to the intent carried by the input, and that same intent object is
        // returned, so the context argument is never used.
        return input.intent.apply {
            putExtra("launchMode", 3)
            // Each list is copied into a new ArrayList because the list-extra methods of Intent
            // take ArrayList.
            putParcelableArrayListExtra(
                "stagedEditVariations",
                ArrayList(input.stagedEditVariations)
            )
            putParcelableArrayListExtra(
                "originalEditVariations",
                ArrayList(input.originalEditVariations)
            )
            putStringArrayListExtra("targetStatuses", ArrayList(input.targetStatuses))
            putExtra("editScreenName", input.editScreenName)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): VariationEditResult? =
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing intent or missing extra becomes an empty list, so RESULT_OK always
                // yields a result, possibly with no items, while RESULT_CANCELED yields null.
                val updatedResults = intent
                    ?.getParcelableArrayListExtra<VariationEditResult.VariationEditResultItem>(
                        "updatedEditVariations"
                    )
                    ?.toList().orEmpty()
                VariationEditResult(updatedEditVariations = updatedResults)
            }

            else -> null
        }
}

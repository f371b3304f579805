/*
 * Receives the result of a single-field edit screen; when it carries updated variations, they are
 * staged in the view model and a new price recommendation is requested.
 */
package app.listing2

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.gardarel.listings.variation.EditVariationActivity
import variation.edit.VariationSingleFieldEditResult

class VariationResultCallback(editVariationActivity: EditVariationActivity) : ActivityResultCallback<VariationSingleFieldEditResult?> {
    private val activity: EditVariationActivity = editVariationActivity

    override fun onActivityResult(result: VariationSingleFieldEditResult?) {
        // A null result skips the update.
        result?.updatedVariations?.let {
            Log.d(
                "AppTag",
                "resultUpdate: " + it.first().summary
            )
            this.activity.viewModel.stagedVariations.setValue(it)
            // Runs after setValue, so the staged list is already replaced when pricing is
            // requested.
            this.activity.viewModel.fetchPriceRecommendation()
        }
    }
}

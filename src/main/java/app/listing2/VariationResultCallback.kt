package app.listing2

import android.util.Log
import com.gardarel.listings.variation.EditVariationActivity
import variation.edit.VariationSingleFieldEditResult

class VariationResultCallback(editVariationActivity: EditVariationActivity) : h.b_2 {
    private val activity: EditVariationActivity = editVariationActivity

    override fun a(obj: Any?) {
        // The nullable cast lets a null result skip the update. A non-null object of another type
        // throws.
        val variationSingleFieldEditResult: VariationSingleFieldEditResult? = obj as VariationSingleFieldEditResult?
        variationSingleFieldEditResult?.updatedVariations?.let {
            // first() requires updatedVariations to be non-empty.
            Log.d(
                "AppTag",
                "resultUpdate: " + it.first().summary
            )
            this.activity.viewModel.stagedVariations.setValue(it)
            // Runs only after stagedVariations holds the new list.
            this.activity.viewModel.fetchPriceRecommendation()
        }
    }
}

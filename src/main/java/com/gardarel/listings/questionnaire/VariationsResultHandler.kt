/*
 * Ends the activity with the edited variations as its result when a SaveVariationEditResultAndExit
 * event arrives.
 */
package com.gardarel.listings.questionnaire

import android.app.Activity
import android.content.Intent
import java.util.ArrayList

class VariationsResultHandler(private val activity: ListingQuestionnaireActivity) : (ListingQuestionnaireViewModel.ExitEvent) -> Unit {
    override fun invoke(event: ListingQuestionnaireViewModel.ExitEvent) {
        // Only SaveVariationEditResultAndExit finishes the activity; other exit events are ignored
        // here.
        when (event) {
            is ListingQuestionnaireViewModel.ExitEvent.SaveVariationEditResultAndExit -> {
                val intent = Intent().apply {
                    // The variations are copied into an ArrayList because this extra takes one;
                    // the caller reads them under the "updatedEditVariations" key.
                    putParcelableArrayListExtra("updatedEditVariations", ArrayList(event.variations))
                }
                // The result is set before finish so that it is delivered.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> Unit
        }
    }
}

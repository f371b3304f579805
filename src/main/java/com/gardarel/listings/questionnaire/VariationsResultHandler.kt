package com.gardarel.listings.questionnaire

import android.app.Activity
import android.content.Intent
import java.util.ArrayList

class VariationsResultHandler(private val activity: ListingQuestionnaireActivity) : (QuestionnaireViewModel2.ExitEvent) -> Unit {
    override fun invoke(event: QuestionnaireViewModel2.ExitEvent) {
        // Only SaveVariationEditResultAndExit finishes the activity; other exit events are ignored
        // here.
        when (event) {
            is QuestionnaireViewModel2.ExitEvent.SaveVariationEditResultAndExit -> {
                val intent = Intent().apply {
                    // The caller must read this exact key. The list is copied into an ArrayList
                    // because the extra requires one.
                    putParcelableArrayListExtra("updatedEditVariations", ArrayList(event.variations))
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> Unit
        }
    }
}

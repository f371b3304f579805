/*
 * Opens the questionnaire activity in edit mode for one screen, passing the starting state and
 * screen name, and returns the edited state.
 */
package com.gardarel.listings.questionnaire.preview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.repositories.network.listing.LQState

class EditListingContract : ActivityResultContract<FilledScreenContentUpdater, LQState?>() {
    override fun createIntent(context: Context, input: FilledScreenContentUpdater) =
        Intent(context, ListingQuestionnaireActivity::class.java).apply {
            putExtra("launchMode", 2)
            putExtra("editInitialState", input.initialState)
            putExtra("editScreenName", input.screenName)
        }
    /**
     * Returns null when no intent comes back or when it has no edited-state extra.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = intent?.getParcelableExtra<LQState>("extraEditedState")
}

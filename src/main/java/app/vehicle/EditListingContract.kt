/*
 * Starts the questionnaire activity in edit mode (launchMode 2), passing the listing state and
 * screen name to open, and reads the edited state back as the activity result.
 */
package app.vehicle

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import app.listing.repository.LQState

class EditListingContract : ActivityResultContract<EditListingContractInput, LQState?>() {
    override fun createIntent(
        context: Context,
        input: EditListingContractInput
    ) =
        (Intent(context, ListingQuestionnaireActivity::class.java))
            .putExtra("launchMode", 2)
            .putExtra("editInitialState", input.state)
            .putExtra("editScreenName", input.screenName)

    /**
     * resultCode is not checked: a returned intent carrying the extra gives its state, while a
     * missing intent or extra gives null.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): LQState? =
        intent?.getParcelableExtra("extraEditedState")
}

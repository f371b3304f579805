/*
 * Returns an edited state to the caller. A non-null state is put in a new Intent under
 * "extraEditedState" and set as a RESULT_OK result, while null leaves the activity's result
 * unchanged.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import app.listing.repository.LQState

class SetResultWithStateAction(
    private val activity: ListingQuestionnaireActivity,
) : (LQState?) -> Unit {
    override fun invoke(state: LQState?) {
        state?.let {
            Intent().apply {
                putExtra("extraEditedState", state)
            }.also { intent ->
                activity.setResult(Activity.RESULT_OK, intent)
            }
        }
    }
}

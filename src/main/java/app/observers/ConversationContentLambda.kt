/*
 * Holds the four values that RenterInquiryActivity.showInquiryForm needs, so the inquiry-form
 * screen can be handed around as one composable object; each invocation passes the stored
 * activity, factory, nav controller and data bundle along unchanged.
 */
package app.observers

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.di.chat.StorageQuestionnaireViewModel
import app.links.InquiryDataBundle
import com.gardarel.rentals.inquiry.RenterInquiryActivity

class ConversationContentLambda(
    val activity: RenterInquiryActivity,
    val factory: StorageQuestionnaireViewModel.Factory,
    val repository: NavHostController,
    val dataBundle: InquiryDataBundle,
) {
    @Composable
    operator fun invoke() {
        RenterInquiryActivity.showInquiryForm(activity, factory, repository, dataBundle)
    }
}

/*
 * Builds a StorageQuestionnaireViewModel from the stored data bundle by calling the factory. The
 * CreationExtras argument is ignored.
 */
package app.observers

import androidx.lifecycle.viewmodel.CreationExtras
import app.di.chat.StorageQuestionnaireViewModel
import app.links.InquiryDataBundle

class ConversationViewModelLambda(
    val factory: StorageQuestionnaireViewModel.ViewModelFactory,
    val dataBundle: InquiryDataBundle,
) : Function1<CreationExtras, StorageQuestionnaireViewModel> {
    override fun invoke(extras: CreationExtras): StorageQuestionnaireViewModel {
        return factory.create(dataBundle)
    }
}

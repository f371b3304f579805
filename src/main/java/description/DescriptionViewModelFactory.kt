package description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment
import com.gardarel.listings.questionnaire.description.LQDescriptionViewModel

// Creates the description view model from the shared questionnaire flow, the fragment's resources and its logger.
internal class DescriptionViewModelFactory(private val fragment: LQDescriptionFragment) :
    ViewModelProvider.Factory {
    /**
     * Always builds LQDescriptionViewModel, whatever aClass asks for. The unchecked cast holds
     * only when that class is requested.
     */
    public override fun <T : ViewModel> create(aClass: Class<T>): T {
        return LQDescriptionViewModel(
            fragment.sharedViewModel.currentFlow,
            fragment.resources, fragment.interactor
        ) as T
    }


}

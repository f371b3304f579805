/*
 * Holds the how-it-works screen state and a one-shot event stream. On construction it publishes a
 * state whose click action is a ScreenInitializer bound to this view model. That action posts a
 * LaunchCustomerChromeTab event carrying the referral program URL from the URL helper.
 */
package app.referral3

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import app.links.UrlBuilder
import app.review.UserPreferences
import app.ui.SingleLiveEvent
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class HowItWorksViewModel @AssistedInject constructor(
    resources: Resources,
    val neighborURLHelper: UrlBuilder,
    store: UserPreferences,
    val neighborLogger: Logger
) : ViewModel() {

    val screenState: MutableLiveData<ScreenState> = MutableLiveData()
    val events: SingleLiveEvent<ViewModelEvent> = SingleLiveEvent()

    init {
        // Setting value directly requires the main thread, so the view model must be created
        // there. Observers then receive a state as soon as they subscribe.
        screenState.value =
            ScreenState(
                someClickAction = ScreenInitializer(this))
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(): HowItWorksViewModel
    }

    data class ScreenState(
       val someClickAction: () -> Unit
    )

    sealed class ViewModelEvent {
        data class LaunchCustomerChromeTab(val url: String) : ViewModelEvent()
    }

}

/*
 * Turns an inquiry bundle into the checkout screen's state and its one-shot navigation events. The
 * init block picks the regular state, whose button lambdas post events, or the auto-start state,
 * which has no callbacks. In auto-start mode it also posts LaunchCheckoutFlow itself after one
 * second. The screen reads screenState for its layout and events for navigation. Instances come
 * from the assisted factory, which supplies the bundle and the flag, while the injector supplies
 * everything else.
 */
package app.reservation.delay

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardarel.js.R
import com.gardarel.models.Listing

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import app.links.InquiryDataBundle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import livedata.SingleLiveEvent

import app.analytics.Logger

import app.review.UserPreferences

import kotlin.time.Duration.Companion.seconds

internal class CheckoutViewModel @AssistedInject constructor(
    resources: Resources,
    store: UserPreferences,
    private val neighborLogger: Logger,
    @Assisted private val dataBundle: InquiryDataBundle,
    @Assisted autoStart: Boolean
) : ViewModel() {

    /**
     * Assigned only in init and never changed afterwards, so observers see one value for the whole
     * life of the view model.
     */
    val screenState = MutableLiveData<ScreenState>()
    /**
     * Both button lambdas and the auto-start coroutine assign to this on the main thread, which
     * setValue requires.
     */
    val events = SingleLiveEvent<CheckoutEvent>()

    init {
        screenState.value =
            if (!autoStart) {
                ScreenState.RegularScreenState(
                    title = resources.getString(R.string.message_sent_exclamation),
                    subtitle = resources.getString(
                        R.string.message_sent_subtitle,
                        dataBundle.host.firstName
                    ),
                    onReserveClicked = {
                        events.value = CheckoutEvent.LaunchCheckoutFlow(
                            listing = dataBundle.listing,
                            listingPosition = dataBundle.listingPosition,
                            searchId = dataBundle.searchId
                        )
                    },
                    onDoneClicked = { events.value = CheckoutEvent.Finish }
                )
            } else {
                ScreenState.AutoStartCheckoutScreenState(
                    title = resources.getString(R.string.message_sent_exclamation),
                    subtitle = resources.getString(R.string.taking_you_to_reserve_the_space)
                )
            }

        if (autoStart) {
            // viewModelScope cancels this coroutine when the view model is cleared, so leaving the
            // screen within the one-second delay means no event is posted. It runs on the main
            // dispatcher, so assigning events.value here is allowed.
            viewModelScope.launch {
                delay(1.seconds)
                events.value = CheckoutEvent.LaunchCheckoutFlow(
                    listing = dataBundle.listing,
                    listingPosition = dataBundle.listingPosition,
                    searchId = dataBundle.searchId,
                )
            }
        }
    }

    sealed class ScreenState {
        data class RegularScreenState(
            val title: String,
            val subtitle: String,
            val onReserveClicked: () -> Unit,
            val onDoneClicked: () -> Unit
        ) : ScreenState()

        data class AutoStartCheckoutScreenState(
            val title: String,
            val subtitle: String
        ) : ScreenState()
    }

    sealed class CheckoutEvent {
        /**
         * The nullable position and search id are passed through exactly as the bundle holds them.
         */
        data class LaunchCheckoutFlow(
            val listing: Listing,
            val listingPosition: Int?,
            val searchId: String?,
        ) : CheckoutEvent()

        data object Finish : CheckoutEvent()
    }

    @AssistedFactory
    interface CheckoutViewModelFactory {
        fun create(
            dataBundle: InquiryDataBundle,
            autoStart: Boolean,
        ): CheckoutViewModel
    }
}

/*
 * Builds ReservationInfoViewModel from the reservation, view flags and user fixed at construction,
 * plus resources and services taken from the activity.
 */
package app.format

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.models.User
import com.gardarel.repositories.network.reservation.ReservationWithListing

internal class CongratsViewModelFactory(
    private val activity: CongratsActivity,
    private val reservation: ReservationWithListing,
    private val isHostView: Boolean,
    private val isGuestView: Boolean,
    private val user: User?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The extras-aware overload ignores the extras and defers to the class-only overload.
        return create(modelClass)
    }

    /**
     * The requested class is not checked: a ReservationInfoViewModel is always built and cast to
     * T.
     */
    override fun <T : ViewModel> create(aClass: Class<T>) = ReservationInfoViewModel(
        activity.resources,
        reservation,
        isHostView,
        isGuestView,
        user,
        activity.userPreferences,
        activity.userRepository,
        activity.startConversationUseCase,
        activity.urlBuilder,
    ) as T
}

package reservations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.UserPreferences
import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

/**
 * The host's reservations tab on the main screen: its badge counts the reservation requests that
 * wait for the host's answer.
 */
class ReservationsViewModel(
    private val reservationRepository: ReservationRepository,
    private val store: UserPreferences,
) : ViewModel() {

    val badgeCount = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            // A failed load leaves the badge as it was.
            reservationRepository.getReservationsForHost(store.getUserId(), forceRefresh = true).data?.let { reservations ->
                badgeCount.value = reservations.count { it.getState() == BookingStatus.Pending }
            }
        }
    }
}

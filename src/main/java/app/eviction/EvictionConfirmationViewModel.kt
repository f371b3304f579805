/*
 * Holds the eviction confirmation screen's state: the reservation and repository it acts on, the
 * typed message, and LiveData for the request result and outcome events. Confirming marks the
 * result as loading and starts eviction, which writes back into these fields.
 */
package app.eviction

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.review.Loading
import app.review.Resource
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

class EvictionConfirmationViewModel(
  val repository: ReservationRepository,
  val reservation: Reservation
) : ViewModel() {

  val result = MutableLiveData<Resource<Reservation>>()

  val message = MutableLiveData<String>()

  /**
   * False when canCancel is null.
   */
  val hasDeposit: Boolean = reservation.canCancel ?: false

  val confirmed = SingleLiveEvent<Reservation>()

  val declined = SingleLiveEvent<Reservation>()

  val canSubmit = MediatorLiveData<Boolean>()

  init {
    // canSubmit follows message through the adapter, but MediatorLiveData relays changes only
    // while canSubmit itself is observed.
    canSubmit.addSource(message, LiveDataAdapter(NonEmptyMessageObserver(canSubmit)))
  }

  fun onConfirmBtnPressed() {
    result.value = Loading()
    // Loading is published before the launch; the coroutine is cancelled along with the ViewModel.
    viewModelScope.launch { eviction(this@EvictionConfirmationViewModel) }
  }

  private class LiveDataAdapter(
    private val observer: NonEmptyMessageObserver
  ) : Observer<String?> {

    override fun onChanged(value: String?) {
      observer.invoke(value)
    }
  }

  private class NonEmptyMessageObserver(
    private val canSubmit: MutableLiveData<Boolean>
  ) : (String?) -> Unit {

    override fun invoke(s: String?) {
      // Null or blank text gives false: "  " gives false, "ok" gives true.
      val canSubmitValue = s?.run { !s.isBlank() } ?: false
      canSubmit.value = canSubmitValue
    }
  }
}

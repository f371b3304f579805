package app.eviction

import android.view.View
import androidx.navigation.fragment.findNavController
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.js.R
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment
import com.gardarel.models.Reservation

class EvictionStateObserver(
  val fragment: EvictionConfirmationFragment
) : (Resource<Reservation>) -> Unit {

  override fun invoke(it: Resource<Reservation>) {
    // Controls are disabled only while Loading; Success and errors re-enable them.
    val loading = it is Loading
    with(fragment.binding) {
      submitButton.isEnabled = !loading
      backButton.isEnabled = !loading
      progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    when (it) {
      is Success -> {
        // On success the host goes back to the reservation (not to the end screen's question, now answered); a screen
        // opened on the end screen alone closes.
        if (!fragment.findNavController().popBackStack(R.id.reservationDetailFragment, false)) fragment.requireActivity().finish()
      }
      is ErrorResource -> {
        val activity = fragment.requireActivity()
        val appCoordinator = fragment.analytics
        // Falls back to a generic string when the error carries no message.
        val message = it.message ?: fragment.getString(R.string.something_went_wrong_try_again)
        showErrorDialog(activity, appCoordinator, message)
      }
      else -> Unit
    }
  }
}

/*
 * The host must be the fragment that matches the type; the inventory branch reads the text field
 * and passes its text to the view model inside a coroutine.
 */
package app.reservations

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.reservations.ReservationsListFragment
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment
import kotlinx.coroutines.launch

// Shared by two screens: type 0 closes the reservations list, any other type submits the inventory text.
internal class FragmentClickListener(private val host: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val listFragment = host as ReservationsListFragment?
                listFragment!!.requireActivity().onBackPressed()
            }
            else -> {
                val frag = host as RentalInventoryFragment?
                val viewModel = frag!!.viewModel
                // With no edit text the safe call yields null, and toString turns that into the
                // text "null".
                val message =
                    frag.binding.textInputLayout.editText?.text.toString()
                // Runs in the view model's scope, so the update is cancelled when the view model
                // is cleared, not when the view goes away.
                viewModel.viewModelScope.launch {
                    viewModel.updateReservationStoring(message)
                }
            }
        }
    }
}

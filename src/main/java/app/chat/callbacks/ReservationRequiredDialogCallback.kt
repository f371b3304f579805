package app.chat.callbacks

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.js.R
import chatui.CloseDialogListener

/** Pops a dialog explaining reservations are required before sending photos. */
class ReservationRequiredDialogCallback(private val fragment: ChatDialogFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // False shows nothing; only true builds and shows the dialog.
        when {
            value -> {
                val host = fragment
                // requireContext throws if the fragment is detached when true arrives.
                val b = MaterialAlertDialogBuilder(host.requireContext())
                b.setTitle(host.getString(R.string.reservationRequiredToSendPhotoTitle))
                b.setMessage(host.getString(R.string.reservationRequiredToSendPhotoBody))
                // The positive button is handled by PrivaDorClickListener bound to the host.
                b.setPositiveButton(host.getString(R.string.place_a_reservation), PrivaDorClickListener(host))
                b.setNegativeButton(host.getString(R.string.cancel), CloseDialogListener())
                b.show()
            }
        }
    }
}

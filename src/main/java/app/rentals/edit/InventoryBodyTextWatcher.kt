/*
 * Text watcher for the inventory body field. It enables and brightens the save button only when
 * the text differs from the reservation's stored value and is not blank; otherwise it disables and
 * fades the button.
 */
package app.rentals.edit

import android.text.Editable
import android.text.TextWatcher
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment

class InventoryBodyTextWatcher(private val fragment: RentalInventoryFragment) : TextWatcher {
    /**
     * Required by TextWatcher; only the text after a change matters here.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.binding.apply {
            // Blank means empty or whitespace only. For example, typing three spaces disables
            // save, just as restoring the stored text exactly does.
            saveTv.isEnabled = !(editable.toString() ==
                    fragment.viewModel.reservation.storing ||
                    editable.toString().isBlank())
            // Alpha repeats the enabled check, so a disabled button shows at 0.2 and an enabled
            // one at 1.
            saveTv.alpha = if (editable.toString() ==
                fragment.viewModel.reservation.storing ||
                editable.toString().isBlank())
            0.2f else 1f
        }
    }
}

/*
 * Returns the picked listings to the previous screen. The selection, or an empty list when it is
 * null, is stored under "pickedListings" in the previous back stack entry's saved state before
 * navigating up.
 */
package privador.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gardarel.chat.privador.PrivaDorFragment

class SubmitListingsClickListener(val fragment: PrivaDorFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pickedListings = fragment.viewModel
            .selectedListings.value.orEmpty().toList()

        // With no previous entry, the result is dropped but navigation still happens.
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("pickedListings", pickedListings)

        fragment.findNavController().navigateUp()
    }
}

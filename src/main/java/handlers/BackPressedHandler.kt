package handlers

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.gardarel.chat.privador.PrivaDorFragment

/**
 * Back on the listing picker leaves it without handing the picked listings back (Done hands them).
 */
class BackPressedHandler(val fragment: PrivaDorFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().navigateUp()
    }
}

package privador.handlers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.chat.privador.PrivaDorFragment
import com.gardarel.chat.privador.PrivaDorViewModel

class PrivaDorViewModelFactory(val fragment: PrivaDorFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // aClass is ignored, so this always builds a PrivaDorViewModel. Duplicate ids
        // collapse into the set.
        return PrivaDorViewModel(
            fragment.args.selectedListingIds.toSet(),
            fragment.listingRepository,
            fragment.reservationRepository,
            fragment.factory,
        ) as T
    }
}

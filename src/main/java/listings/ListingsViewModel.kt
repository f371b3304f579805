package listings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.launch

/** The host's listings tab on the main screen: its badge counts the drafts the host has yet to finish. */
class ListingsViewModel(private val listingRepository: ListingRepository) : ViewModel() {

    val badgeCount = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            // A failed load leaves the badge as it was.
            listingRepository.getMyDrafts(refreshCache = true).data?.let { badgeCount.value = it.size }
        }
    }
}

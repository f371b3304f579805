/*
 * Builds the review view model from the host activity's resources and event tracker plus a URL,
 * whatever class is requested.
 */
package app.valrivan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.valrivan.ValriVanActivity

internal class ValriVanViewModelFactory(
    private val activity: ValriVanActivity,
    private val url: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>) = ValriVanViewModel(
        resources = activity.resources,
        store = activity.eventTracker,
        rawUrl = url
    ) as T
}

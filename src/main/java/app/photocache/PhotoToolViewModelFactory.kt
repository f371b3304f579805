/*
 * Builds a PhotoToolViewModel on each create call, taking the listing id, photo, shape and copy
 * flag from the activity's parsed intent and the other dependencies from the activity's
 * properties.
 */
package app.photocache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.phototool.PhotoToolActivity
import com.gardarel.listings.phototool.PhotoToolContract
import com.gardarel.listings.phototool.PhotoToolViewModel

class PhotoToolViewModelFactory(val activity: PhotoToolActivity) : ViewModelProvider.Factory {
    /**
     * aClass is never read, so callers must request PhotoToolViewModel; the unchecked cast to T
     * fails only later, where the result is used as another type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val intent = activity.intent
        val extras = PhotoToolContract.IntentParser.parseIntent(intent)
        val listingId = extras.listingId
        val photo = extras.photo
        val shape = extras.shape
        val saveAsCopy = extras.saveAsCopy

        val resources = activity.resources
        val logger = activity.logger
        val urlHelper = activity.presenterHelper
        val listingRepository = activity.listingRepository
        val moshi = activity.jsonParser
        val imageDownloadHelper = activity.navigator

        // Arguments are positional, so their order must match the PhotoToolViewModel constructor.
        return PhotoToolViewModel(listingId, photo, shape, saveAsCopy, resources, logger, urlHelper, listingRepository, moshi, imageDownloadHelper) as T
    }
}

package app.photocache

import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.gardarel.repositories.network.listing.ListingRepository
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Holds pages as Base64 strings keyed by url, exposed through LiveData so observers see each new
 * map.
 */
class ImageCache(
    val context: Context,
    val listingRepository: ListingRepository,
) {

    val pages = MutableLiveData<Map<String, String>>()

    suspend fun preloadPage(url: String) {
        getCachedPage(url)?.let {
            // The first preload creates the map and later ones add to a copy; setting value must
            // happen on the main thread.
            pages.value = pages.value?.let { cachedPages -> cachedPages + (url to it) } ?: mapOf(url to it)
        }
    }

    suspend fun getCachedPage(url: String): String? {
        // On a miss the page is downloaded but not stored, so only preloadPage fills the cache.
        return pages.value?.get(url) ?: fetchPageBase64(url)
    }

    // Downloads the file behind the url and returns its bytes Base64-encoded, or null when there is no body
    // or reading it fails.
    suspend fun fetchPageBase64(url: String): String? {
        val response = listingRepository.api.getUrl(url)
        val body = response.body() ?: return null
        val inputStream = body.source().inputStream()

        val buffer = ByteArray(8192)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            while (true) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            // An IOException ends reading early, and the bytes read before it are discarded.
            e.printStackTrace()
            return null
        } finally {
            inputStream.close()
            body.close()
        }

        val imageBytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    }
}

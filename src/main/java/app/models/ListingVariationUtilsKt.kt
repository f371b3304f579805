package app.models

import com.gardarel.models.ListingVariation
import com.gardarel.models.Photo

// The only element left after removing duplicates by the selector, or null if there are none or several
inline fun <T, R> List<T>.singleDistinctBy(selector: (T) -> R): T? =
    distinctBy(selector).singleOrNull()

/**
 * Keeps the first variation's photos whose url appears in every variation; null for an empty list
 * or null first photos.
 */
fun List<ListingVariation>.photosCommonToAll(): ArrayList<Photo>? {
    val photosAllVariationsHave = firstOrNull()?.photos?.filterTo(ArrayList()) {
        all { variation ->
            variation.photos?.any { photo ->
                it.url == photo.url
            } == true
        }
    }
    return photosAllVariationsHave
}

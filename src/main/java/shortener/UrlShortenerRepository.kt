/*
 * Wraps the short-link lookup so callers get a Resource rather than a raw Retrofit response.
 */
package shortener

import app.review.Resource
import app.review.toResultWithDefaults
import com.gardarel.repositories.network.shortner.UrlLengthenResponse

class UrlShortenerRepository(private val api: UrlShortenerApi) {

    suspend fun lengthenUrl(shortId: String): Resource<UrlLengthenResponse> =
        toResultWithDefaults(api.lengthenUrl(shortId))
}

/*
 * Declares the Retrofit call that fetches the full URL for a short link's id.
 */
package shortener

import com.gardarel.repositories.network.shortner.UrlLengthenResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UrlShortenerApi {
    @GET("/urls/{shortId}")
    suspend fun lengthenUrl(@Path("shortId") shortId: String): Response<UrlLengthenResponse>
}

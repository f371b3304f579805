/*
 * Retrofit interface declaring the calls that record a do-not-share request and check whether a
 * key is marked do-not-share.
 */
package app.donotshare

import com.gardarel.repositories.network.donotshare.DoNotShareRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DoNotShareApi {

    @POST("do_not_shares")
    suspend fun postDoNotShare(
        @Body request: DoNotShareRequest
    ): Response<Unit>

    @GET("/do_not_share/check/{key}")
    suspend fun checkDoNotShare(
        @Path("key") key: String
    ): Response<Unit>
}

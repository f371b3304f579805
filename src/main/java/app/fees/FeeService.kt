/*
 * Declares the Retrofit GET request to /fees, which sends listingId and prorateFrom as query
 * parameters and returns the raw Response.
 */
package app.fees

import com.gardarel.repositories.network.fee.FeeInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeeService {
    @GET("/fees")
    suspend fun getFees(
        @Query("listingId") listingId: Int,
        @Query("prorateFrom") prorateFrom: String
    ): Response<FeeInfo>
}

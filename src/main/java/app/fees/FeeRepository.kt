/*
 * Fetches fee information for a listing through FeeService and turns the raw Retrofit response
 * into a Resource with toResultWithDefaults.
 */
package app.fees

import app.review.Resource
import app.review.toResultWithDefaults
import com.gardarel.repositories.network.fee.FeeInfo

class FeeRepository(val service: FeeService) {
    suspend fun fetchFees(listingId: Int, prorateFrom: String): Resource<FeeInfo> {
        val response = service.getFees(listingId, prorateFrom)
        return response.toResultWithDefaults()
    }
}

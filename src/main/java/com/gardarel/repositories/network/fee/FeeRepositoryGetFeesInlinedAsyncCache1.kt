/*
 * Captures the full generic type Response<FeeInfo?> as a Guava TypeToken.
 */
package com.gardarel.repositories.network.fee

import com.google.common.reflect.TypeToken
import retrofit2.Response

class FeeRepositoryGetFeesInlinedAsyncCache1 : TypeToken<Response<FeeInfo?>>()

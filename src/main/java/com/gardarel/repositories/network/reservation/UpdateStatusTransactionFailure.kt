package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

/** Contains information about why the transaction failed */
@JsonClass(generateAdapter = true)
data class UpdateStatusTransactionFailure(
    val error: String?,
    val message: String?,
)

package com.gardarel.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.models.Money

@JsonClass(generateAdapter = true)
@Keep
data class FutureEarnings(
  @Json(name = "payouts") val payouts: List<Payout>,
  @Json(name = "transferrable_balance") val transferrableBalanceCents: Int
) {

  /**
   * Computed once, on first access, from the cents value. Because it is declared in the body,
   * equals, copy and the JSON ignore it.
   */
  val transferrableBalance: Money by lazy { Money(transferrableBalanceCents) }

  @JsonClass(generateAdapter = true)
  @Keep
  data class Payout(
    @Json(name = "id") val id: String,
    @Json(name = "date") val date: Int,
    @Json(name = "amount") val amountCents: Int
  ) {
    val amount: Money by lazy { Money(amountCents) }
  }
}

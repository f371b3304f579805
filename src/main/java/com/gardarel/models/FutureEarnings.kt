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
   * Computed on each access from the cents value (a getter: the response cache rebuilds this with Gson, which
   * can't make a Lazy). Because it is declared in the body, equals, copy and the JSON ignore it.
   */
  val transferrableBalance: Money get() = Money(transferrableBalanceCents)

  @JsonClass(generateAdapter = true)
  @Keep
  data class Payout(
    @Json(name = "id") val id: String,
    @Json(name = "date") val date: Int,
    @Json(name = "amount") val amountCents: Int
  ) {
    val amount: Money get() = Money(amountCents)
  }
}

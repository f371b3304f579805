/*
 * Lists payout annotation kinds, each paired with a lowercase snake_case string in paramValue. No
 * lookup from a string back to a constant is defined here.
 */
package com.gardarel.repositories.network.earnings

enum class PayoutAnnotation(
  val paramValue: String,
) {
  REFUND(
    paramValue = "refund",
  ),
  EARLY_EVICTION(
    paramValue = "early_eviction",
  ),
  PAYOUT_PROTECTION(
    paramValue = "payout_protection",
  ),
  PAST_DUE(
    paramValue = "past_due",
  ),
  REFUND_ADJUSTMENT(
    paramValue = "refund_adjustment",
  ),
  MISSING_PAYOUT_METHOD(
    paramValue = "missing_payout_method",
  ),
  MISSING_TAX_INFO(
    paramValue = "missing_tax_info",
  ),
}

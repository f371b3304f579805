/*
 * Returns the range name of each payout list item, in item order, typed as Any?.
 */
package com.gardarel.earnings.transactions

class PayoutRangeNamesProvider(
    private val payoutList: TransactionsViewModel.PayoutList,
) : () -> Any? {
  override fun invoke(): Any? {
    return payoutList.items.map { it.details.rangeName }.toList()
  }
}

package com.gardarel.earnings.transactions

import android.text.TextUtils
import com.gardarel.js.R
import com.gardarel.repositories.network.earnings.PayoutTimeRange
import app.review.ErrorResource
import app.review.Success

/** Requests a CSV report for the given payout time range. */
suspend fun csvExportCoroutine(range: PayoutTimeRange, viewModel: TransactionsViewModel) {
  val rangeValue = range.value

  // A value starting with "m" is passed as the month.
  // A digits-only value is passed as a number.
  // Any other value passes neither, which stands for all time.
  val month = if (rangeValue != null && rangeValue.startsWith("m")) range.value else null
  val ids = if (rangeValue != null && TextUtils.isDigitsOnly(rangeValue)) rangeValue.toInt() else null
  val result = viewModel.repository.downloadPayoutCsv(ids, month)

  if (result is Success) {
    val body = result.data
    // The body is stored before SaveFileEvent is posted. The save step is requested only after a
    // Success.
    viewModel.csvResult.value = Success(body)
    val fileName =
        StringBuilder()
            .apply {
              append("neighbor_payouts")
              // No value starts with "m" and is also digits-only, so at most one of ids and month
              // is set. The final else therefore means month. Examples: null gives
              // "neighbor_payouts_all_time.csv", "3" gives "neighbor_payouts_3.csv", "m2" gives
              // "neighbor_payouts_m2.csv".
              if (ids == null && month == null) {
                append("_all_time")
              } else if (ids != null) {
                append("_$ids")
              } else {
                append("_$rangeValue")
              }
              append(".csv")
            }
            .toString()
    viewModel.events.value = TransactionsViewModel.TransactionEvent.SaveFileEvent(fileName)
  } else {
    // Every non-Success result, of any kind, maps to the same localized error message.
    val value = viewModel.context.getString(R.string.failed_to_download_the_report)
    viewModel.csvResult.value = ErrorResource(value)
  }
}

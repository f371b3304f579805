/*
 * Downloads the payout CSV for a time range, drops any request info that comes before the marker,
 * publishes the remaining text as a successful mutation result, and then asks for a file location
 * under a name built from the range. Any result that is not Success publishes an error message
 * instead.
 */
package com.gardarel.earnings.transactions

import android.text.TextUtils
import com.gardarel.earnings.transactions.HostPayoutsViewModel.NavigationEvent.AskForFileLocation
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.earnings.PayoutTimeRange
import okhttp3.ResponseBody.Companion.toResponseBody

internal suspend fun HostPayoutsViewModel.downloadCsv(timeRange: PayoutTimeRange) {
    val oneOf = timeRange.value

    // Set only for month ranges such as "{x}m"
    val months = oneOf.takeIf { it?.endsWith("m") == true }

    // Set only for ranges made of digits
    val days = oneOf?.takeIf { TextUtils.isDigitsOnly(it) }?.toInt()

    // For example, "30" gives days 30 and months null, while "3m" gives months "3m" and days null.
    val result = earningsRepository.downloadPayoutCsv(days, months)

    if (result is Success) {
        result.data.also {
            val contentString = it.string()
            val spitString = "---END-REQUEST-INFO---"

            // The request info, if present, precedes the CSV content
            val metaDataAndContent =
                if (contentString.contains(spitString)) contentString.split(
                    spitString
                ).let { parts -> parts[0] to parts[1] } else null to contentString

            val content = metaDataAndContent.second

            // A new body is built because string() above has already read the original one; the
            // original content type is kept.
            val newBody = content.toResponseBody(it.contentType())

            mutationResult.value = Success(newBody, Resource.State.Complete)

            val fileName = StringBuilder("neighbor_payouts")
                .apply {
                    when {
                        // For example, "30" gives neighbor_payouts_30.csv, "3m" gives
                        // neighbor_payouts_3m.csv, and a null range gives
                        // neighbor_payouts_all_time.csv.
                        months == null && days == null -> append("_all_time")
                        days != null -> append("_${days}")
                        else -> append("_${oneOf}")
                    }
                }.append(".csv").toString()

            navigationEvents.value = AskForFileLocation(fileName = fileName)
        }
    } else
        mutationResult.value = Failure(resources.getString(R.string.error_download_payout_csv))
}

/*
 * Fetches the taxable-earnings CSV for a year. On success it keeps the body in downloadState and
 * asks the UI for a save location. Any other result becomes a localized error.
 */
package app.menu.dropdown

import app.review.ErrorResource
import app.review.Success
import com.gardarel.js.R

suspend fun EarningsViewModel.downloadCsv(year: Int) {

    val csvDownloadDeferredAsync = earningsRepository.getTaxableEarningsCsv(year)
    when (csvDownloadDeferredAsync) {
        is Success -> {
            // The body is stored before the event fires, so the save-location handler can read it
            // from downloadState.
            downloadState.value = Success(csvDownloadDeferredAsync.data)
            val fileName = "${year}_Lumio_Gross_Earnings.csv"
            events.value = EarningsViewModel.SideEffect.AskForFileLocation(fileName)
        }
        else -> {
            downloadState.value =
                ErrorResource(message = resources.getString(R.string.failed_to_download_the_report))
        }
    }
}

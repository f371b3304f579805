/*
 * Loads the current user and picks the starting year for the earnings view from it. The later of
 * the user's creation year and the current tax year is chosen. The repository result is then
 * published whether or not the load worked.
 */
package app.menu.dropdown

import app.review.Success
import dates.DateFormatter
import com.gardarel.models.User
import org.joda.time.DateTime

class LoadUserSuspendLambda(
    private val viewModel: EarningsViewModel
) {
    suspend fun invoke() {
        val result = viewModel.userRepository.getUser(viewModel.store.getUserId(), false)
        if (result is Success<*>) {
            val user = result.data as User
            val date = user.createdAtString
            // Falls back to the current date when the user has no creation date
            val currentYearFromAPI = (if (date != null) DateFormatter.parseDateTime(date) else DateTime()).year
            // The year is never set below currentTaxYear. If the parsed year is one above
            // currentTaxYear, that year is used. If it is equal or lower, currentTaxYear is used.
            if (currentYearFromAPI > EarningsViewModel.currentTaxYear) {
                viewModel.selectedYear.value = currentYearFromAPI
            } else {
                viewModel.selectedYear.value = EarningsViewModel.currentTaxYear
            }
        }
        // This runs after the year is set, so observers of userResult already see the chosen year.
        // On a failed result the year is left untouched.
        viewModel.userResult.value = result
    }
}

/*
 * Builds the earnings screen as a list of ScreenItem values rebuilt from several LiveData sources.
 * Loading the user fills the selectable years. Picking a year fetches that year's taxable
 * earnings. The earnings result, the download state and the loading flag feed a mediator that
 * rebuilds the whole ScreenState on every change. The init block has to connect the mediators
 * before loadData runs, so the first results reach the screen.
 */
package app.menu.dropdown

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.models.Money
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.TaxableEarnings
import com.gardarel.models.User
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import okhttp3.ResponseBody
import org.joda.time.DateTime
import dates.DateFormatter

class EarningsViewModel(
    val userRepository: UserRepository,
    val earningsRepository: EarningsRepository,
    val store: UserPreferences,
    val resources: Resources,
    val logger: Logger,
) : ViewModel() {
    val userResult = MutableLiveData<Resource<User>>()
    val downloadState = MutableLiveData<Resource<ResponseBody>>()

    /**
     * Filled only from a successful userResult. Until then the dropdown falls back to a single
     * year.
     */
    val yearsState = MediatorLiveData<List<Int>>()
    val selectedYear = MutableLiveData<Int>()
    val earningsState = MediatorLiveData<Resource<TaxableEarnings>>()
    val sources = listOf(
        userResult,
        earningsState,
    )
    val isLoading = MediatorLiveData<Boolean>()
    val screenState = MediatorLiveData<ScreenState>()
    val events = SingleLiveEvent<SideEffect>()

    init {
        yearsState.addSource(userResult) { resource ->
            if (resource is Success) {
                // With no creation date, the current calendar year is used as the first year.
                val userCreatedAtYear = (resource.data.createdAtString?.let(DateFormatter::parseDateTime) ?: DateTime()).year
                // For example, an account created in 2021 with tax year 2024 gives [2021, 2022,
                // 2023, 2024]. An account created in 2025 while the tax year is still 2024 gives
                // just [2025].
                val yearsList = (if (userCreatedAtYear > currentTaxYear) listOf(userCreatedAtYear) else (userCreatedAtYear..currentTaxYear).toList()).toList()
                yearsState.value = yearsList
            }
        }

        // Each new selected year starts a fetch. The fetch writes earningsState directly rather
        // than through this mediator's value.
        earningsState.addSource(selectedYear) {
            refreshCurrentYearData(it)
        }

        // This only ever clears the flag. It becomes true only through onRefreshRequested, and
        // goes back to false once neither the user nor the earnings is Loading.
        sources.forEach { source ->
            isLoading.addSource(source) {
                if (sources.all { it.value !is Loading }) {
                    isLoading.value = false
                }
            }
        }

        val screenDependencies = listOf(
            isLoading,
            yearsState,
            selectedYear,
            earningsState,
            downloadState,
        )
        // A change in any dependency rebuilds the full item list. Each item is always built from
        // the latest values of all sources.
        screenDependencies.forEach { source ->
            screenState.addSource(source) {
                val items = mutableListOf<ScreenItem>()

                // Before the user picks a year, the screen shows the current tax year.
                val year = selectedYear.value ?: currentTaxYear
                items += ScreenItem.YearDropDownItem(
                    years = yearsState.value ?: listOf(year),
                    selectedYear = year,
                    onYearSelected = { selectedYear.value = it }
                )
                items += ScreenItem.UserResponsibilityItem

                val currentYear = DateTime().year

                // This compares against the calendar year, not the tax year. In March 2025 the tax
                // year is 2024, so 2024 shows earnings while 2025 shows the come-back-later block.
                if (year >= currentYear) {
                    items += ScreenItem.ComebackLaterBlockItem(selectedTaxYear = year)
                } else {

                    val earnings = earningsState.value

                    // 1099 status item
                    if (selectedYear.value == 2023) {
                        items += ScreenItem.WhereIsMy1099KFor2023Item
                    }

                    when (earnings) {
                        is Success -> {
                            val gross = earnings.data.grossEarnings
                            items += ScreenItem.GrossEarningsCard(Money(gross), year)
                            // Fees are the gap between gross and net. For example, gross 1000 and
                            // net 850 give fees of 150.
                            items += ScreenItem.NeighborFeesCard(Money(gross - earnings.data.netEarnings), year)

                            // The download button appears only when the year has non-zero gross
                            // earnings.
                            if (gross != 0) {
                                items += ScreenItem.PrimaryButtonItem(
                                    ActionButtonData(
                                        text = resources.getString(R.string.download_csv),
                                        isLoading = downloadState.value is Loading,
                                        onClick = {
                                            val downloadYear = selectedYear.value
                                            if (downloadYear != null) {
                                                // Setting Loading first makes the rebuilt button
                                                // show its spinner while the coroutine runs.
                                                downloadState.value = Loading()
                                                viewModelScope.launch { downloadCsv(downloadYear) }
                                            }
                                        }
                                    )
                                )
                            }

                        }
                        is Loading -> {
                            items += ScreenItem.LoadingItem
                        }
                        else -> {
                            // Retry reuses the year this item was built for.
                            items += ScreenItem.RetryItem(onRetryClicked = { refreshCurrentYearData(year) })
                        }
                    }

                    items += ScreenItem.FAQsItem
                }
                screenState.value = ScreenState(
                    items,
                    isLoading.value ?: false,
                    onRefreshRequested = {
                        isLoading.value = true
                        refreshCurrentYearData(year)
                    }
                )
            }
        }

        // This runs last, after every mediator is wired, so the first results reach the screen.
        loadData()
    }

    fun loadData() {
        // This skips a second user fetch while one is in flight or already succeeded. Any other
        // state, including an error, fetches again.
        if (userResult.value !is Success && userResult.value !is Loading) {
            userResult.value = Loading()
            viewModelScope.launch { LoadUserSuspendLambda(this@EarningsViewModel).invoke() }
        }

        // A null selection returns early in refreshCurrentYearData.
        refreshCurrentYearData(selectedYear.value)

    }

    fun refreshCurrentYearData(year: Int?) {
        Log.d("LumioAppTag", "refreshCurrentYearData: $year")
        if (year == null) return
        // Loading is set synchronously so the screen shows the spinner before the repository call
        // starts.
        earningsState.value = Loading()
        viewModelScope.launch {
            earningsState.value = earningsRepository.getTaxableEarnings(year)
        }
    }

    /**
     * One-shot requests to the UI, delivered through the SingleLiveEvent events.
     */
    sealed class SideEffect {
        data class AskForFileLocation(val fileName: String) : SideEffect()
        data class LaunchCustomChromeTab(val url: String) : SideEffect()
    }

    sealed class ScreenItem {
        data class YearDropDownItem(
            val years: List<Int>,
            val selectedYear: Int,
            val onYearSelected: (Int) -> Unit,
        ) : ScreenItem()

        data object UserResponsibilityItem : ScreenItem()
        data object LoadingItem : ScreenItem()
        data class RetryItem(
            val onRetryClicked: () -> Unit,
        ) : ScreenItem()

        data class GrossEarningsCard(
            val grossEarnings: Money,
            val year: Int,
        ) : ScreenItem()

        data class NeighborFeesCard(
            val neighborFees: Money,
            val year: Int,
        ) : ScreenItem()

        data class ComebackLaterBlockItem(val selectedTaxYear: Int) : ScreenItem()
        data class PrimaryButtonItem(val buttonData: ActionButtonData) : ScreenItem()
        data object WhereIsMy1099KFor2023Item : ScreenItem()

        data object FAQsItem : ScreenItem()
    }

    /**
     * What the UI renders. isRefreshing mirrors isLoading, treating a null as false.
     */
    data class ScreenState(
        val items: List<ScreenItem>,
        val isRefreshing: Boolean,
        val onRefreshRequested: () -> Unit,
    )

    companion object {
        /**
         * this defines the current tax year by taking April 16th of the current year at the start of the day;
         * while the current time is before that instant, we stay on the previous year,
         * once we cross it, we move our current year forward
         */
        val currentTaxYear: Int
            get() {
                val taxYearCutoff = DateTime().withMonthOfYear(4).withDayOfMonth(16).withTimeAtStartOfDay()
                val currentDateTime = DateTime()

                // For example, on April 10, 2025 this returns 2024. From midnight of April 16,
                // 2025 it returns 2025.
                return if (taxYearCutoff.millis > System.currentTimeMillis()) currentDateTime.year - 1 else currentDateTime.year
            }
    }
}

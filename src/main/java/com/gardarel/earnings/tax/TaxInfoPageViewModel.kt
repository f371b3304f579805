/*
 * Builds the tax information screen as one list of items plus a refresh flag, all recomputed from
 * LiveData. Construction starts the user fetch, and its result sets the default selected year and
 * the years the dropdown offers. Each change of selectedYear fetches that year's taxable earnings.
 * isLoading, availableYears, selectedYear, earningsResult and csvDownloadResult all feed
 * screenState, which rebuilds the whole list whenever any of them changes. The CSV download keeps
 * the response body in csvDownloadResult and sends a one-shot event asking the view for a file
 * location.
 */
package com.gardarel.earnings.tax

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import buttons.ActionButtonData
import com.gardarel.listings.questionnaire.spacetraceeducation.dateTime
import com.gardarel.models.Money
import com.gardarel.models.TaxableEarnings
import com.gardarel.models.User
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import okhttp3.ResponseBody
import org.joda.time.DateTime

/**
 * SessionStore supplies the user id for the user fetch; Resources supplies the download button
 * label and the download failure message.
 */
@HiltViewModel
class TaxInfoPageViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val earningsRepository: EarningsRepository,
    private val store: SessionStore,
    private val resources: Resources,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Written only by refresh(), and read by availableYears and isLoading.
     */
    private val userResult = MutableLiveData<Resource<User>>()
    /**
     * Holds the last CSV download outcome; screenState reads it to show the download button's
     * loading state.
     */
    val csvDownloadResult = MutableLiveData<Resource<ResponseBody>>()

    /**
     * Years offered in the dropdown run from a start year up to currentTaxYear(). The start year
     * is the birth year, or the anchor year minus one when the tax year has not passed the anchor.
     * With no birth date the anchor is now, so the list starts at the calendar year minus one,
     * which gives one or two years.
     */
    val availableYears: LiveData<List<Int>> = MediatorLiveData<List<Int>>().apply {
        // On Failure the previous list is kept, and while Loading only the current tax year is
        // offered.
        addSource(userResult) { result ->
            when (result) {
                is Success -> {
                    val anchor = result.body.birthDate?.dateTime ?: DateTime.now()
                    // With tax year T and a birth year B below T, the list is B..T. With an anchor
                    // year of T or later, the start year is the anchor year minus one.
                    val firstYear = if (TaxInfoPageViewModel.currentTaxYear() <= anchor.year) anchor.year - 1 else anchor.year

                    // postValue hands the list to observers on a later main-thread pass, whereas
                    // the Loading branch sets its value at once.
                    this.postValue((firstYear..TaxInfoPageViewModel.currentTaxYear()).toList())
                }

                is Loading -> this.value = listOf(TaxInfoPageViewModel.currentTaxYear())
                else -> Unit
            }
        }
    }

    /**
     * Stays null until the user fetch succeeds. The user fetch then sets it to the later of birth
     * year and current tax year, and the dropdown callback changes it afterwards.
     */
    val selectedYear = MutableLiveData<Int>()

    /**
     * Each new selectedYear value starts a fetch, but only while this mediator has an active
     * observer. Here that observer comes through isLoading and screenState, so the fetch depends
     * on screenState being observed.
     */
    private val earningsResult = MediatorLiveData<Resource<TaxableEarnings>>().apply {
        addSource(selectedYear) { year ->
            this@TaxInfoPageViewModel.refreshCurrentYearData(year)
        }
    }

    // Results whose loading state drives the refresh indicator
    private val sources = listOf(userResult, earningsResult)

    /**
     * Has no value at first, which screenState reads as not refreshing.
     */
    private val isLoading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        sources.forEach { source ->
            mediator.addSource(source) {
                // Set to true only by a pull to refresh, and cleared once neither result is
                // Loading.
                if (sources.none { it.value is Loading }) {
                    mediator.value = false
                }
            }
        }
    }

    /**
     * Each rebuild reads the current value of every source, not only the one that fired, so the
     * order in which results arrive does not change the final list.
     */
    val screenState: LiveData<ScreenState> = MediatorLiveData<ScreenState>().apply {
        listOf(
            isLoading,
            availableYears,
            selectedYear,
            earningsResult,
            csvDownloadResult,
        ).forEach { source: LiveData<*> ->
            addSource(source) {
                val newItems = mutableListOf<TaxInfoPageViewModel.ListItem>()

                // Add dropdown item for year selection
                val currentSelectedYear = selectedYear.value ?: currentTaxYear()
                // Until availableYears has a value, the dropdown offers only the selected year.
                val availableYearsList = availableYears.value ?: listOf(currentSelectedYear)
                newItems.add(
                    TaxInfoPageViewModel.ListItem.YearDropDownItem(
                        years = availableYearsList,
                        selectedYear = currentSelectedYear,
                        onYearSelected = { year: Int ->
                            selectedYear.value = year
                        },
                    ),
                )

                newItems.add(TaxInfoPageViewModel.ListItem.UserResponsibilityItem)

                // This compares with the calendar year, not currentTaxYear(). A selected year
                // equal to or later than the calendar year shows only the come-back-later block,
                // with no earnings rows and no FAQs.
                val currentYear = DateTime.now().year
                if (currentSelectedYear >= currentYear) {
                    newItems.add(TaxInfoPageViewModel.ListItem.ComebackLaterBlockItem(selectedTaxYear = currentSelectedYear))
                } else {
                    // A null result, as before any fetch, falls into the else branch and shows a
                    // retry row, the same as a failure.
                    when (val earningsData = earningsResult.value) {
                        is Success -> {
                            val earnings = earningsData.body
                            earnings.earningsThresholdMessage?.let { threshHoldMessage: String ->
                                newItems.add(TaxInfoPageViewModel.ListItem.WhereIsMy1099KItem(thresholdMessage = threshHoldMessage))
                            }
                            val totalGross = earnings.gross
                            newItems.add(
                                TaxInfoPageViewModel.ListItem.GrossEarningsCard(
                                    Money(totalGross),
                                    year = currentSelectedYear,
                                ),
                            )
                            // Fees are gross minus refundTotal, so a gross of 500 and a
                            // refundTotal of 120 give Money(380).
                            newItems.add(
                                TaxInfoPageViewModel.ListItem.NeighborFeesCard(
                                    Money(totalGross - earnings.refundTotal),
                                    year = currentSelectedYear,
                                ),
                            )
                            // The button appears only for a non-zero gross. A click downloads
                            // selectedYear as it is at click time.
                            if (totalGross != 0) {
                                newItems.add(
                                    TaxInfoPageViewModel.ListItem.PrimaryButtonItem(
                                        ActionButtonData(
                                            text = resources.getString(R.string.download_gross_earnings),
                                            isLoading = csvDownloadResult.value is Loading,
                                            onClick = { showSaveDialog ->
                                                downloadCSV(selectedYear.value)
                                            },
                                        ),
                                    ),
                                )
                            }
                        }

                        is Loading -> newItems.add(TaxInfoPageViewModel.ListItem.LoadingItem)

                        else -> {
                            // Retry calls refresh() without setting isLoading, so no pull
                            // indicator shows.
                            newItems.add(
                                TaxInfoPageViewModel.ListItem.RetryItem(::refresh),
                            )
                        }
                    }

                    newItems.add(TaxInfoPageViewModel.ListItem.FAQsItem)
                }

                val isRefreshing = isLoading.value ?: false

                // onRefreshRequested sets isLoading to true before calling refresh(). refresh()
                // synchronously marks a result Loading, so isLoading's source sees Loading and
                // keeps the flag true until no result is Loading.
                this@apply.value = ScreenState(
                    items = newItems,
                    isRefreshing = isRefreshing,
                    onRefreshRequested = {
                        isLoading.value = true
                        refresh()
                    },
                )
            }
        }
    }

    /**
     * In this class, only downloadCSV sends events.
     */
    val uiEvents = SingleLiveEvent<UiEvent>()

    init {
        // The earnings step inside refresh() returns at once here because selectedYear is still
        // null.
        refresh()
    }

    /**
     * Refetches the user only when no user fetch is running and none has succeeded, so later calls
     * refresh only the earnings.
     */
    private fun refresh() {
        if (userResult.value !is Success && userResult.value !is Loading) {
            // Set before launching, so a second call made before the response arrives does not
            // start another user fetch.
            userResult.value = Loading(null)
            viewModelScope.launch {
                val userId = store.requireUserId()

                val userResp = userRepository.getUser(userId)

                if (userResp is Success) {
                    // With no birth date the anchor year is the calendar year. Before month 4 day
                    // 16 that is one more than the tax year, so it becomes the selected year.
                    val birthDate = userResp.body.birthDate?.dateTime ?: DateTime.now()
                    val birthYear = birthDate.year
                    if (birthYear > currentTaxYear()) {
                        selectedYear.value = birthYear
                    } else {
                        selectedYear.value = currentTaxYear()
                    }
                }

                // selectedYear is set before this line, so the earnings fetch starts before
                // availableYears is recomputed.
                userResult.value = userResp
            }
        }
        // Runs even while the user fetch is in flight.
        refreshCurrentYearData(selectedYear.value)
    }

    private fun refreshCurrentYearData(year: Int?) {
        Log.d("AcmeAppTag", "refreshCurrentYearData: ${year}")
        if (year == null) {
            return
        }
        // Set synchronously so that screenState shows the loading row and isLoading sees Loading
        // before the fetch returns.
        earningsResult.value = Loading(null)
        viewModelScope.launch {
            val earningsResp = earningsRepository.getTaxableEarningsUseCache(year)
            // Stores whatever the cached call returns, whether it succeeds or fails.
            earningsResult.value = earningsResp
        }
    }

    /**
     * Returns without doing anything when no year is selected.
     */
    private fun downloadCSV(financialYear: Int?) {
        if (financialYear == null) {
            return
        }
        viewModelScope.launch {
            val csvDownloadResp = earningsRepository.getTaxableEarningsCsv(financialYear)
            if (csvDownloadResp is Success) {
                csvDownloadResult.value = Success(csvDownloadResp.body)
                // For year Y the suggested name is Y_Acme_Gross_Earnings.csv. The event carries
                // only this name, while the body stays in csvDownloadResult.
                val csvFileName = "${financialYear}_Acme_Gross_Earnings.csv"
                uiEvents.value = TaxInfoPageViewModel.UiEvent.AskForFileLocation(
                    fileName = csvFileName,
                )
            } else {
                // Any result other than Success becomes a Failure carrying the localized retry
                // message and no body.
                csvDownloadResult.value = Failure(resources.getString(R.string.please_try_again))
            }
        }
    }

    /**
     * screenState emits these rows in a fixed order: the dropdown, then the responsibility notice,
     * then either the come-back-later block or the earnings rows followed by the FAQs.
     */
    sealed class ListItem {

        data class GrossEarningsCard(
            val grossEarnings: Money,
            val year: Int,
        ) : ListItem()

        data class NeighborFeesCard(
            val neighborFees: Money,
            val year: Int,
        ) : ListItem()

        data object FAQsItem : ListItem()

        data object LoadingItem : ListItem()

        data object UserResponsibilityItem : ListItem()

        data class WhereIsMy1099KItem(val thresholdMessage: String) : ListItem()

        /**
         * onYearSelected writes selectedYear, which starts the earnings fetch and triggers a
         * rebuild.
         */
        data class YearDropDownItem(
            val years: List<Int>,
            val selectedYear: Int,
            val onYearSelected: (Int) -> Unit,
        ) : ListItem()

        data class RetryItem(val onRetryClicked: () -> Unit) : ListItem()

        data class ComebackLaterBlockItem(val selectedTaxYear: Int) : ListItem()

        data class PrimaryButtonItem(val buttonData: ActionButtonData) : ListItem()
    }

    /**
     * Describes one full render: the rows, whether the pull indicator shows, and the callback that
     * starts a pull refresh.
     */
    data class ScreenState(
        val items: List<ListItem>,
        val isRefreshing: Boolean,
        val onRefreshRequested: () -> Unit,
    )

    sealed class UiEvent {
        data class AskForFileLocation(val fileName: String) : UiEvent()

        data class LaunchCustomChromeTab(val url: String) : UiEvent()
    }

    companion object {
        /**
         * Returns the calendar year from midnight on month 4 day 16 onward, and the previous year
         * before then. For example, a date in month 3 of year Y gives Y - 1, and a date in month 5
         * gives Y.
         */
        private fun currentTaxYear(): Int {
            val startOfTaxYear = DateTime.now().withMonthOfYear(4).withDayOfMonth(16).withTimeAtStartOfDay()
            var taxYear = DateTime.now()
            if (startOfTaxYear.isAfterNow) {
                taxYear = taxYear.minusYears(1)
            }
            return taxYear.year
        }
    }
}

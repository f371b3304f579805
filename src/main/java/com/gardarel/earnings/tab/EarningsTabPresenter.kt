/*
 * Supplies the earnings tab with its rows as a Resource. loadPage sets earningsItems to Loading
 * while keeping any previous list, fetches transfers in viewModelScope, and posts either Success
 * with the rows from prepareRows or an ErrorResource. A page load runs at construction, on swipe
 * refresh, and each time the user LiveData emits a Success, so the rows that depend on the current
 * user are rebuilt from fresh user data. The user observer is registered in init and removed in
 * onCleared.
 */
package com.gardarel.earnings.tab

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.earnings.R
import com.gardarel.models.Transfer
import com.gardarel.models.User
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.abtest.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class EarningsTabPresenter @Inject constructor(
    private val earningsRepository: EarningsRepository,
    private val urlHelper: NeighborURLHelper,
    val userRepository: UserRepository,
    val resources: Resources,
    val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Holds the last built rows, which are carried inside Loading so the list stays visible while
     * a refresh runs.
     */
    val earningsItems = MutableLiveData<Resource<List<EarningsTabItem>>>()
    /**
     * Read once at construction, so a change of experiment arm only affects a new presenter; true
     * whenever the control arm is not active.
     */
    val showReferral300 = !(remoteConfigRepository.referral300Experiment.isControlArmActive())

    // Declared before init so it is assigned when it gets registered
    private val currentUserObserver = Observer<Resource<User>> {
        // Only Success reloads the page; Loading or error emissions for the user leave the current
        // rows as they are.
        when (it) {
            is Success -> loadPage()
            else -> {}
        }
    }

    init {
        // observeForever has no lifecycle owner, so this registration lasts until onCleared
        // removes it. If userLiveData already holds a Success, registering runs loadPage at once,
        // before the explicit call below.
        userRepository.userLiveData.observeForever(currentUserObserver)
        // If the user is not loaded yet, this load omits the bank-account and verification rows,
        // and the later user Success reloads with them; if a Success was already held, two fetches
        // run back to back.
        loadPage()
    }

    fun loadPage() {
        // Set synchronously with value, so loadPage has to run on the main thread; on the first
        // load the wrapped data is null.
        earningsItems.value = Loading(earningsItems.value?.data)

        viewModelScope.launch {
            // Any result other than Success or ErrorResource posts nothing, which leaves
            // earningsItems in Loading.
            when (val earnings = earningsRepository.getTransfers()) {
                is Success -> {
                    // Each call launches its own fetch, so overlapping loads each post, and
                    // whichever posts last is what earningsItems keeps.
                    earningsItems.postValue(Success(prepareRows(earnings.data)))
                }
                is ErrorResource -> {
                    // Unlike Loading, the error carries no data, so the previously shown rows are
                    // dropped.
                    earningsItems.postValue(ErrorResource(earnings.message))
                }
                else -> {}
            }
        }
    }

    private fun prepareRows(transfers: List<Transfer>): List<EarningsTabItem> {
        val headerList = arrayListOf<EarningsTabItem?>()
        headerList.add(prepareEarningsAmountCard(transfers))
        headerList.add(addConnectBankAccount())
        headerList.add(addVerifyAccount())
        headerList.add(EarningsTabItem.EarnMoreHeader(resources.getString(R.string.earnMore)))
        if (showReferral300) {
            headerList.add(EarningsTabItem.EarnMoreCard.ReferANeighbor300)
        } else {
            headerList.add(EarningsTabItem.EarnMoreCard.ReferANeighbor)
        }
        headerList.add(EarningsTabItem.Divider)
        headerList.add(EarningsTabItem.EarnMoreCard.CreateAnotherListing)
        headerList.add(EarningsTabItem.Divider)
        headerList.add(EarningsTabItem.EarnMoreCard.ShareCurrentListing(createShareMessage()))

        // Drops the rows that came back null; for a fully verified user with a vendor account this
        // leaves seven rows: amount card, header, referral card, divider, create-listing card,
        // divider and share card.
        return headerList.filterNotNull()
    }

    private fun addConnectBankAccount(): EarningsTabItem? {
        // Only an explicit false adds the row; when the user or its data is not loaded the
        // comparison is false and no row is added.
        return if (userRepository.userLiveData.value?.data?.hasStripeVendorAccount == false) {
            EarningsTabItem.EarningsMissingInfo.ConnectBankAccount
        } else {
            null
        }
    }

    private fun addVerifyAccount(): EarningsTabItem.EarningsMissingInfo.VerifyYourAccount? {
        return if (userRepository.userLiveData.value?.data?.isFullyVerified == false) {
            EarningsTabItem.EarningsMissingInfo.VerifyYourAccount
        } else {
            null
        }
    }

    private fun createShareMessage(): String {
        return resources.getString(
            R.string.checkOutMySpaceOnNeighbor,
            urlHelper.getUserProfileUrl(userRepository.preferences.getUserId())
        )
    }

    fun onSwipeRefreshRequested() {
        loadPage()
    }

    private fun prepareEarningsAmountCard(transfers: List<Transfer>): EarningsTabItem.EarningsAmountCard {
        val now = DateTime()

        // Counts every transferred amount whatever its month or void flag, while the monthly total
        // counts non-void transfers dated this month whether paid or not: with 50 transferred this
        // month, 30 void this month and 20 transferred last month, totalPaid is 70 and
        // totalDueThisMonth is 50.
        val totalPaid = transfers.filter { it.transferred }
            .map { it.transferAmount }.sum()

        val totalDueThisMonth = transfers
            .asSequence()
            .filter { !it.void }
            .filter { isInCurrentMonth(it, now) }
            .map { it.transferAmount }
            .sum()

        return EarningsTabItem.EarningsAmountCard(
            now.toString("MMMM"),
            totalDueThisMonth,
            totalPaid
        )
    }

    private fun isInCurrentMonth(transfer: Transfer, now: DateTime): Boolean {
        val transferDate = transfer.scheduledTransferDate.fromNeighborStringToJodaDate()

        // The year is compared too, so a transfer scheduled in the same month of another year is
        // not counted.
        return transferDate.monthOfYear == now.monthOfYear &&
                transferDate.year == now.year
    }

    override fun onCleared() {
        super.onCleared()

        userRepository.userLiveData.removeObserver(currentUserObserver)
    }
}

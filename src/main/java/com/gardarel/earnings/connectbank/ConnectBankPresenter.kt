/*
 * Holds the state of the bank connection screen. Loading the page refreshes the user, then puts a
 * Stripe redirect URL into items as a single InitiateConnectionState, or puts an error message
 * there instead. Observers of the user data fire goToNext once the account has a Stripe vendor
 * account. connectStripe finishes the link and refreshes the user afterwards, so navigation is
 * also triggered by that same observer.
 */
package com.gardarel.earnings.connectbank

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.earnings.R
import app.review.Loading
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConnectBankPresenter @Inject constructor(
    private val resources: Resources,
    private val earningsRepository: EarningsRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Posts true on every observed user update whose account has a Stripe vendor account.
     */
    val goToNext = LiveEvent<Boolean>()
    val showSuccessfulConnectionBanner = LiveEvent<String>()

    /**
     * The only source forwards user changes to goToNext; the list value itself is set directly by
     * loadPage and connectStripe.
     */
    val items = MediatorLiveData<Resource<List<ConnectBankItem>>>().apply {
        addSource(userRepository.userLiveData) {
            // Comparing with true treats missing data or a null flag as not connected.
            if(it.data?.hasStripeVendorAccount == true) {
                goToNext.postValue(true)
            }
        }
    }

    init {
        loadPage()
    }

    private fun loadPage(forceUpdate: Boolean = false) {
        viewModelScope.launch {
            // Refreshes the user before loading, so an account that is already linked moves on
            // through the items source.
            userRepository.refreshCurrentUser(true)
            // Keeps the previous rows while loading, so a swipe refresh leaves the existing list
            // visible.
            items.value = Loading(items.value?.data)

            // forceUpdate is passed to the repository; any result other than Success becomes the
            // generic error text.
            when (val response = earningsRepository.getStripeUrl(forceUpdate)) {
                is Success -> items.postValue(Success(listOf(ConnectBankItem.InitiateConnectionState(response.data.redirect))))
                else -> setNetworkError()
            }
        }
    }

    fun onRetryClicked() {
        loadPage()
    }

    private fun setNetworkError() {
        items.postValue(
            ErrorResource(
                resources.getString(R.string.an_error_occurred_gathering_data)
            )
        )
    }

    fun onSwipeRefreshRequested() {
        loadPage(true)
    }

    fun onScreenResume() {
        viewModelScope.launch {
            userRepository.refreshCurrentUser(true)
        }
    }

    fun connectStripe(code: String, state: String) {
        viewModelScope.launch {
            items.value = Loading(items.value?.data)

            when (val response = earningsRepository.connectStripe(code, state)) {
                is Success -> {
                    showSuccessfulConnectionBanner.value = resources.getString(R.string.successful_bank_connection_message)
                    // items stays at Loading here; the refreshed user lets the mediator post
                    // goToNext.
                    userRepository.refreshCurrentUser(true)
                }
                is ErrorResource -> {
                    // The error replaces Loading, built with withData from the current value.
                    items.value = response.withData(items.value)
                }
                else -> {}
            }
        }
    }
}

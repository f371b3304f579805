/*
 * Chooses the first earnings destination from the "mode" extra of the view model's intent. Two of
 * the modes become values on the view model's events LiveData, which
 * InitialLoadingNavigationLambda handles. The monthly breakdown and payout history modes go to an
 * InitialLoadingPresenter instead, and each of its three LiveData triggers one navigation action
 * out of this fragment. Any other mode throws.
 */
package com.gardarel.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.support.AndroidSupportInjection
import app.navigation4.Navigator
import app.earnings.ui.InitialLoadingNavigationLambda
import app.earnings.ui.PayoutAccountViewModel as InitialLoadingViewModel
import androidx.navigation.fragment.findNavController
import app.models.ListingFormState
import app.earnings.ui.InitialLoadingViewModelFactory
import javax.inject.Inject

class InitialLoadingFragment : Fragment() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var tracker: Navigator

    @Inject
    lateinit var appConfig: ListingFormState

    /**
     * Built on first use with a factory that receives this fragment and stored in this fragment's
     * ViewModelStore, so the same view model comes back after the view is recreated.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            InitialLoadingViewModelFactory(this)
        ).get(InitialLoadingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is done here, before onViewCreated, which is the first place userRepository is
        // used.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_initial_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the mode check sets events.value. Because it is tied
        // to viewLifecycleOwner, the value is delivered once the view is started.
        viewModelLazy.value.events.observe(viewLifecycleOwner, Observer(InitialLoadingNavigationLambda(this)))
        viewModelLazy.value.let {
            // A missing "mode" extra becomes an empty string and fails like any value other than
            // "taxInfo", "payoutAccount" or the breakdown buttons' modes.
            when (val mode = it.intent.getStringExtra("mode") ?: "") {
                "taxInfo" -> it.events.value = InitialLoadingViewModel.PayoutEvent.OtherEvent.INSTANCE
                "payoutAccount" -> it.events.value = InitialLoadingViewModel.PayoutEvent.GoToPayoutAccount.INSTANCE
                // Both modes take the same path, and the mode is passed on to the presenter
                // unchanged.
                MODE_MONTHLY_BREAKDOWN, MODE_PAYOUT_HISTORY -> routeByBankAccount(mode)
                else -> throw IllegalStateException("Invalid mode")
            }
        }
    }

    /** The breakdown buttons' modes: the presenter sends a host without a bank account to connect one first. */
    private fun routeByBankAccount(mode: String) {
        // A new presenter is created on every onViewCreated; unlike the view model, it is not kept
        // across view recreation.
        val presenter = InitialLoadingPresenter(resources, userRepository, mode)
        val navController = findNavController()
        presenter.goToConnectBank.observe(viewLifecycleOwner) {
            navController.navigate(InitialLoadingFragmentDirections.actionInitialLoadingFragmentToConnectBankFragment())
        }
        presenter.goToMonthlyBreakDown.observe(viewLifecycleOwner) {
            navController.navigate(InitialLoadingFragmentDirections.actionInitialLoadingFragmentToMonthlyBreakdownFragment())
        }
        presenter.goToPayoutHistory.observe(viewLifecycleOwner) {
            navController.navigate(InitialLoadingFragmentDirections.actionInitialLoadingFragmentToPayoutHistoryFragment())
        }
    }
}

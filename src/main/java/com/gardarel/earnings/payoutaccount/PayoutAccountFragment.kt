/*
 * Shows the payout account screen in Compose, drawn from the view model's screenState, and passes
 * the view model's navigationEvents to PayoutAccountEventHandler. Each view creation sets the
 * activity title, registers that observer and then calls openStripeDashboard. Each resume logs a
 * screen view.
 */
package com.gardarel.earnings.payoutaccount

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import dagger.android.support.AndroidSupportInjection
import io.StripeIntroScreen
import app.navigation4.Navigator
import androidx.compose.runtime.livedata.observeAsState
import app.ui.theme.ContentContainer
import javax.inject.Inject

class PayoutAccountFragment : Fragment() {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel by viewModels<PayoutAccountViewModel>(factoryProducer = { factory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // Nothing is drawn while screenState has no value; observeAsState recomposes whenever
            // it changes.
            viewModel.screenState.observeAsState().value?.let { state ->
                ContentContainer {
                    // PayoutAccountScreenComposable is built from the current state and then
                    // invoked as the composable content.
                    PayoutAccountScreenComposable(state)()
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(StripeIntroScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.payout_account)
        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            Observer(PayoutAccountEventHandler(this))
        )
        // Called after the observer is registered, so navigation events it emits reach the
        // handler. It runs again each time the view is recreated.
        viewModel.openStripeDashboard()
    }
}

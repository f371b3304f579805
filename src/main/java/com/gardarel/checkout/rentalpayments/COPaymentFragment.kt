/*
 * Hosts the checkout payment step as a Compose screen backed by an activity-scoped
 * CheckoutViewModel and a fragment-scoped RentalPaymentsViewModel. Dependencies are injected in
 * onCreate, before either view model is built through the factory. onViewCreated attaches
 * view-lifecycle observers for UI state, checkout state, reservation results and effects, and
 * builds the Google Pay launcher with its ready and result callbacks. Results from started
 * activities reach PaymentMethodResultCallback through activityResultLauncher.
 */
package com.gardarel.checkout.rentalpayments

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.di.GooglePayReadyCallback
import app.checkout.di.GooglePayResultCallback
import app.checkout.di.PaymentMethodLambda
import app.checkout.di.PaymentMethodResultCallback
import app.checkout.di.PaymentSelectionLambda
import app.checkout.di.ReservationResultLambda
import com.gardarel.checkout.CheckoutViewModel
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import app.review.ErrorResource
import io.Screen
import io.ScreenGroup
import app.ui.theme.ContentContainer

class COPaymentFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appCoordinator: Navigator

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets this same instance.
     */
    val checkoutViewModel: CheckoutViewModel by activityViewModels { factory }
    val summaryViewModel: RentalPaymentsViewModel by viewModels<RentalPaymentsViewModel> { factory }

    var googlePayLauncher: GooglePayPaymentMethodLauncher? = null
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so it is done
     * in the field initializer.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentMethodResultCallback(this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so factory and logger are set before any view model or logger
        // use.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also { composeView ->
            composeView.setContent {
                ContentContainer { CheckoutContentRenderer(this, composeView)() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(Screen("payment", ScreenGroup("checkout questionnaire")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutViewModel.uiState.observe(
            viewLifecycleOwner,
            PaymentSelectionLambda(this),
        )
        summaryViewModel.checkoutState.observe(
            viewLifecycleOwner,
            PaymentMethodLambda(this),
        )
        checkoutViewModel.reservationResult.observe(
            viewLifecycleOwner,
            ReservationResultLambda(this),
        )

        // Config takes the environment from the view model, the US country code and the merchant
        // name.
        val googlePayConfig = GooglePayPaymentMethodLauncher.Config(
            summaryViewModel.environment,
            "US",
            "Acme Lockers LLC",
        )
        val readyCallback = GooglePayReadyCallback(this)
        val resultCallback = GooglePayResultCallback(this)
        // Created again for each new view, replacing any launcher from an earlier view.
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            this,
            googlePayConfig,
            readyCallback,
            resultCallback,
        )

        summaryViewModel.effects.observe(
            viewLifecycleOwner,
            CheckoutEventHandler(this),
        )

        // Reads summaryResult once without observing it, so only an error present at this moment
        // is logged.
        val summaryInfoResource = checkoutViewModel.summaryResult.value
        if (summaryInfoResource is ErrorResource) {
            logger.logError("Error in summary dialog info resource: ${summaryInfoResource.message}")
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}

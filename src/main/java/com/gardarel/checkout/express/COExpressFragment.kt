/*
 * Hosts the express checkout screen: a Compose view with the Stripe Google Pay launcher wired to
 * two view models. onCreate attaches the Stripe helper, onCreateView builds the Compose content,
 * and onViewCreated subscribes to view-model LiveData and creates the launcher. Google Pay results
 * go back into both view models, and checkout states emitted by expressViewModel are passed to
 * initiateMobileCheckout. reservationViewModel is activity-scoped, so its state is shared beyond
 * this fragment.
 */
package com.gardarel.checkout.express

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gardarel.appresources.material3.helpers.LocalActivity
import com.gardarel.checkout.ReservationCheckoutViewModel
import com.gardarel.neighborutils.stripe.StripeHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import dagger.hilt.android.AndroidEntryPoint
import g9.AppCoordinator
import javax.inject.Inject
import u9.Logger
import x9.ReservationSummaryEvent

@AndroidEntryPoint
class COExpressFragment : Fragment() {
    @Inject
    lateinit var checkoutNavigator: AppCoordinator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var stripeHelper: StripeHelper
    /**
     * Activity-scoped, so this instance is shared with anything else in the host activity that
     * asks for it. expressViewModel below belongs to this fragment alone.
     */
    private val reservationViewModel: ReservationCheckoutViewModel by activityViewModels()
    private val expressViewModel: COExpressViewModel by viewModels()
    /**
     * Stays null unless Stripe is configured when onViewCreated runs.
     */
    private var googlePayLauncher: GooglePayPaymentMethodLauncher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, before onViewCreated, so the helper is attached before
        // isStripeConfigured is checked there.
        stripeHelper.attachFragment(this, "SelectOnly", "express checkout")
        stripeHelper.attachIntegrationOwner(expressViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Makes the host activity readable to the composables below through LocalActivity.
            CompositionLocalProvider(LocalActivity provides requireActivity()) {
                ExpressCheckoutContent(fragment = this@COExpressFragment, view = this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the summary event again.
        logger.logEvent(ReservationSummaryEvent(reservationViewModel.getSummaryParams()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilds the bottom navigation on every checkout state change. The sheet counts as open
        // whenever the state is not dismissed.
        reservationViewModel.uiState.observe(viewLifecycleOwner) { state ->
            val bottomSheetOpened = !state.isDismissed
            checkoutNavigator.setupBottomNav(state = state, bottomSheetOpened = bottomSheetOpened)
        }
        // Every state that expressViewModel emits is handed to initiateMobileCheckout.
        expressViewModel.checkoutStateLiveData.observe(viewLifecycleOwner) { state ->
            initiateMobileCheckout(state)
        }
        reservationViewModel.reservationResult.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    // Both outcomes stop the loading indicator before doing anything else.
                    checkoutNavigator.stopLoading()
                    // If waitlistChecked has no value, the dialog is shown as a waitlist booking.
                    ReviewBookingDialog().show(
                        requireContext(),
                        isWaitlist = reservationViewModel.waitlistChecked.value ?: true
                    )
                }

                is Failure -> {
                    checkoutNavigator.stopLoading()
                    reservationViewModel.setFailure(asWarning = false)
                }
            }
        }
        // The launcher exists only when Stripe is configured, so Google Pay callbacks never fire
        // otherwise.
        if (stripeHelper.isStripeConfigured()) {
            googlePayLauncher =
                GooglePayPaymentMethodLauncher(
                    fragment = this,
                    config =
                        GooglePayPaymentMethodLauncher.Config(
                            environment = expressViewModel.googlePayEnvironment,
                            merchantCountryCode = "US",
                            merchantName = "Example Merchant LLC",
                        ),
                    readyCallback = { isReady -> expressViewModel.updateClickableState(isReady) },
                    resultCallback = { result ->
                        when (result) {
                            is GooglePayPaymentMethodLauncher.Result.Completed -> {
                                logger.logMessage("Stripe Google Pay Completed")
                                // On success the payment method is only cached here. No checkout
                                // state is set in this branch.
                                expressViewModel.cachePaymentMethod(result.paymentMethod)
                            }

                            GooglePayPaymentMethodLauncher.Result.Canceled -> {
                                logger.logMessage("Stripe Google Pay Payment Canceled")
                                // Cancel and failure both release the slider and report Canceled
                                // with the express checkout type. Failure also logs the error and
                                // sets a non-warning failure.
                                reservationViewModel.clearAndUnFreezeSlider()
                                expressViewModel.setResultForCheckout(
                                    CheckoutState.Canceled(COExpressViewModel.CHECKOUT_TYPE_EXPRESS)
                                )
                            }

                            is GooglePayPaymentMethodLauncher.Result.Failed -> {
                                logger.logException(result.error)
                                reservationViewModel.clearAndUnFreezeSlider()
                                reservationViewModel.setFailure(asWarning = false)
                                expressViewModel.setResultForCheckout(
                                    CheckoutState.Canceled(COExpressViewModel.CHECKOUT_TYPE_EXPRESS)
                                )
                            }
                        }
                    },
                )
        }
        // The value is read once when the view is created, not observed, so later changes to the
        // summary are not seen here.
        val summaryResource = reservationViewModel.summaryResult.value
        // checking on state from summary dialog info
        if (summaryResource is Failure) {
            // this state means we have a blocker in our summary dialog info
            logger.logError("Error in summary dialog info resource: ${summaryResource.message}")
            return
        }
    }
}

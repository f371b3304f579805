/*
 * Hosts the payment-card entry screen, built from a view-binding layout with a toolbar, a card
 * input widget and two Compose views. Dependencies are injected in onCreate, and the view model is
 * built lazily by the injected factory the first time onViewCreated reads it. The card widget
 * reports validity through an adapter wrapping a lambda that holds this fragment. The upper
 * Compose view delegates to ScreenContent, and the footer draws the submit button and error text;
 * both read the same screenState LiveData. When the view model emits the success event, the
 * fragment shows a banner, flags the previous back stack entry and navigates back.
 */
package com.gardarel.rentals.payment.paymentMethod

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.banner.showComposeBanner
import app.payment.billing.ValidationListener as CardValidCallbackAdapter
import app.button.drawButton
import com.gardarel.js.R
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel.PaymentMethodEvent
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel.ScreenState
import com.gardarel.js.databinding.CardInputBinding
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import io.PaymentMethodScreen
import javax.inject.Inject
import app.navigation4.Navigator
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import payment.method.lambdas.CardValidityLambda
import theme.AppColors
import app.ui.theme.Typography

class PaymentMethodScreenFragment : Fragment() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var logger: Logger

    /**
     * The factory lambda runs only on first access, so viewModel must not be read before onCreate
     * has injected factory.
     */
    val viewModel by viewModels<PaymentMethodViewModel> { factory }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: CardInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches navigator, factory, logger or viewModel, since all of
        // them depend on the injected fields.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CardInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from elsewhere logs it again.
        logger.trackScreen(PaymentMethodScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // Sending the up arrow through the dispatcher means any registered back callbacks run,
            // just as they do for the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.cardInputWidget.apply {
            // Postal code entry is turned off in the card widget; the billing address is taken by
            // the address form in the Compose content.
            postalCodeEnabled = false
            // Validity changes reach CardValidityLambda, which is given this fragment.
            setCardValidCallback(
                CardValidCallbackAdapter(CardValidityLambda(this@PaymentMethodScreenFragment))
            )
        }

        binding.billingAddressComposeView.setContent {
            // A new ScreenContent is created on each recomposition and invoked at once; it
            // observes screenState on its own.
            ScreenContent(this@PaymentMethodScreenFragment)()
        }

        binding.footerComposeView.setContent {
            // observeAsState yields null until the LiveData holds a value, and ScreenBody draws
            // nothing in that case.
            val state by viewModel.screenState.observeAsState()
            ScreenBody(state)
        }

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view does not get a second observer.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PaymentMethodEvent.ShowSuccessBannerAndClose -> {
                    // The banner is attached to the activity, so it stays visible after this
                    // fragment is popped just below.
                    requireActivity().showComposeBanner {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check_circle_fill),
                                contentDescription = null,
                                tint = AppColors.success(MaterialTheme.colors)
                            )
                            HorizontalSpacer(8.dp)
                            Text(
                                text = event.message,
                                color = AppColors.body(MaterialTheme.colors),
                                style = Typography.bodyLarge
                            )
                        }
                    }
                    // The flag goes into the previous entry's SavedStateHandle so the screen
                    // returned to can read "PaymentMethodUpdated". The safe calls skip the write
                    // when there is no previous entry. It has to happen before popping, while this
                    // entry is still current.
                    findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("PaymentMethodUpdated", true)
                    // Pops back only after the banner and the flag are in place.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    @Composable
    fun ScreenBody(state: ScreenState?) {
        // A null state leaves the footer empty.
        if (state != null)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(vertical = 8.dp)
            ) {
                // with brings isEnabled, isLoading, onClick and text of the button data into
                // scope.
                with(state.submitButtonData) {
                    drawButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isEnabled,
                        disabled = isLoading,
                        onClick = onClick,
                        text = text
                    )
                }
                // The error line and its 8dp gap appear only while errorMessage is non-null.
                state.errorMessage?.let { errorMessage ->
                    VerticalSpacer(8.dp)
                    Text(
                        text = errorMessage,
                        color = AppColors.error(MaterialTheme.colors),
                        textAlign = TextAlign.Center,
                        style = Typography.bodyMedium
                    )
                }
            }
    }
}

package com.gardarel.rentals.payment.paymentMethod.selection

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.stripe.android.googlepaylauncher.j_2
import com.stripe.android.googlepaylauncher.l_2
import dagger.android.AndroidInjection
import io.PaymentMethodSelectionScreen
import javax.inject.Inject
import app.analytics.Logger2
import app.navigation4.Navigator
import app.payment2.PaymentSelectionViewModel

class PaymentMethodSelectionActivity : AppCompatActivity() {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger2

    val viewModel: PaymentSelectionViewModel by viewModels { factory }
    lateinit var googlePayLauncher: j_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read below, because the viewModels delegate needs the
        // injected factory.
        AndroidInjection.inject(this)

        setContent {
            PaymentMethodSelectionContent {
                exit()
            }
        }

        val config = j_2.b_2(
            viewModel.environment,
            "US",
            "Acme Lockers LLC",
        )
        // The result launcher is registered here in onCreate because registering once the activity
        // is STARTED throws; results go back to the view model.
        googlePayLauncher = j_2(
            this,
            lifecycleScope,
            registerForActivityResult(l_2()) { googlePayLauncherResult ->
                viewModel.handleGooglePayLauncherResult(googlePayLauncherResult)
            },
            config,
            { isReady -> viewModel.onGooglePayReady(isReady) },
        )

        // Observing with the activity as owner only delivers events while it is started and drops
        // the observer on destroy.
        viewModel.resultEvent.observe(this) {
            it.processEvents(
                onPaymentMethodSaved = {
                    exitSuccess()
                },
                onGoogleRequestPayment = { googlePayParams, environment ->
                    googlePayLauncher.presentForPaymentIntent(googlePayParams, environment)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(PaymentMethodSelectionScreen.instance)
    }
}

/*
 * Hosts the payment method selection screen. It injects its dependencies, then sets Compose
 * content and builds a Google Pay launcher that uses the view model's environment. The launcher's
 * ready and result callbacks are handed to listeners built on this activity, and the view model's
 * result events go to a SelectionEventHandler. Injection has to come first, because every later
 * step reads the view model through the injected factory.
 */
package com.gardarel.rentals.payment.paymentMethod.selection

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import dagger.android.AndroidInjection
import io.PaymentMethodSelectionScreen
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import app.payment2.GooglePayReadyListener
import app.payment2.GooglePayResultListener
import app.payment2.PaymentSelectionViewModel
import app.payment2.ScreenContentLambda
import app.payment2.SelectionEventHandler

class PaymentMethodSelectionActivity : AppCompatActivity() {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    val viewModel: PaymentSelectionViewModel by viewModels { factory }
    lateinit var googlePayLauncher: GooglePayPaymentMethodLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModels delegate is lazy and reads the lateinit factory, so no code may touch
        // viewModel before this call or it throws.
        AndroidInjection.inject(this)

        setContent {
            ScreenContentLambda(this)()
        }

        val config = GooglePayPaymentMethodLauncher.Config(
            viewModel.environment,
            "US",
            "Acme Lockers LLC",
        )
        // The launcher registers its result callback, so it is built here in onCreate because
        // registering once the activity is STARTED throws; results go back to the view model.
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            this,
            config,
            GooglePayReadyListener(this),
            GooglePayResultListener(this),
        )

        viewModel.resultEvent.observe(this, SelectionEventHandler(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen is logged again.
        logger.trackScreen(PaymentMethodSelectionScreen.instance)
    }
}

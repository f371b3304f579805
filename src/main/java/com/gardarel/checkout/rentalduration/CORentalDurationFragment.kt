/*
 * Checkout screen fragment whose dependencies are injected in onCreate, before the lazily created
 * view models first read factory in onViewCreated. Its view is a themed ComposeView containing
 * only a spacer. The rental-duration state, the activity-scoped checkout state and one-off events
 * are routed to handler objects. A screen view is logged on every resume.
 */
package com.gardarel.checkout.rentalduration

import android.view.LayoutInflater

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.gardarel.checkout.CheckoutViewModel

import analytics.Screen

import handlers.CheckoutStateHandler
import handlers.RentalDurationEventHandler

import injection.Injector

import logging.EventLogger

import theme.AppTheme

import javax.inject.Inject

class CORentalDurationFragment : Fragment() {
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var logger: EventLogger
    /**
     * Scoped to the activity, so other checkout fragments share this instance; the rental-duration
     * model below belongs to this fragment only.
     */
    private val checkoutViewModel: CheckoutViewModel by activityViewModels { factory }
    private val rentalDurationViewModel: RentalDurationViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before either view model is first used, since both delegates need the
        // injected factory.
        Injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs it again.
        logger.logScreenView(Screen.RENTAL_DURATION)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are attached again if it is recreated.
        rentalDurationViewModel.state.observe(viewLifecycleOwner, RentalDurationStateHandler(this))
        checkoutViewModel.checkoutState.observe(viewLifecycleOwner, CheckoutStateHandler(this))
        rentalDurationViewModel.events.observe(viewLifecycleOwner, RentalDurationEventHandler(this))
    }
}

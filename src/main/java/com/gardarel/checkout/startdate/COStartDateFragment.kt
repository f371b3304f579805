/*
 * Shows the start date screen in Compose and wires it to two view models built from the injected
 * factory: one shared with the host activity and one scoped to this fragment. Both delegates call
 * the factory only on first access, so the injection in onCreate must run before either model is
 * read. Once the view exists, handlers built on this fragment observe the fragment model's events
 * and dates and the shared model's status.
 */
package com.gardarel.checkout.startdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.checkout.CheckoutViewModel
import di.inject
import javax.inject.Inject
import logging.EventLogger
import observers.CheckoutStatusHandler
import observers.StartDateChangeHandler
import screens.StartDate
import theme.AppTheme
import tracking.Tracker

class COStartDateFragment : Fragment() {
    /*
     * CheckoutViewModel instance, shared with the host activity
     * */
    private val checkoutViewModel: CheckoutViewModel by activityViewModels { factory }

    /*
     * StartDateViewModel instance, scoped to this fragment
     * */
    val startDateViewModel: StartDateViewModel by viewModels { factory }

    /**
     * Read lazily by both view-model delegates, so it must be set by inject before either model is
     * first accessed.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: EventLogger

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Reading startDateViewModel here is the first access in the usual lifecycle
                    // order, which is safe only because onCreate has already injected the factory.
                    StartDateScreen(viewModel = startDateViewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs another view.
        logger.logView(StartDate)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view adds fresh observers instead of stacking duplicates.
        startDateViewModel.events.observe(viewLifecycleOwner, StartDateEvents(this))
        checkoutViewModel.status.observe(viewLifecycleOwner, CheckoutStatusHandler(this))
        startDateViewModel.dates.observe(viewLifecycleOwner, StartDateChangeHandler(this))
    }
}

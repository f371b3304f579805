/*
 * Shows one checkout step as a Compose screen, driven by a fragment-scoped view model and a view
 * model shared with the hosting activity. Dependencies are injected in onCreate. Once the view
 * exists, three LiveData streams go to handler objects that each receive this fragment.
 */
package com.gardarel.checkout.rentalneeds

import al.Injector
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
import cr.Logger
import fr.RentalNeedsPage
import javax.inject.Inject
import kn.AppTheme
import qo.CheckoutStateHandler
import qo.RentalNeedsStateHandler
import vo.Tracker

class CORentalNeedsFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    /**
     * Activity-scoped, so fragments in the same activity share this instance, while the view model
     * below is created per fragment.
     */
    private val checkoutViewModel: CheckoutViewModel by activityViewModels { factory }

    private val rentalNeedsViewModel: RentalNeedsViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before either view model is first read, since both lazy delegates resolve
        // through the lateinit factory.
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                RentalNeedsContent(this@CORentalNeedsFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this step logs the page again.
        logger.logEvent(RentalNeedsPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so observers stop when the view is destroyed and do not pile
        // up when it is recreated.
        rentalNeedsViewModel.navigationEvents.observe(
            viewLifecycleOwner,
            RentalNeedsEventHandler(this)
        )
        checkoutViewModel.checkoutState.observe(viewLifecycleOwner, CheckoutStateHandler(this))
        rentalNeedsViewModel.rentalNeedsState.observe(
            viewLifecycleOwner,
            RentalNeedsStateHandler(this)
        )
    }
}

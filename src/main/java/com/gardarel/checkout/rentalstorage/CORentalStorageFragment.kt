/*
 * Shows a checkout step as a Compose screen, paired with a fragment-scoped view model and the
 * activity's shared checkout view model. After injection in onCreate, onViewCreated connects
 * navigation events, checkout state and step state to handler objects built around this fragment.
 */
package com.gardarel.checkout.rentalstorage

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
import fr.RentalStoragePage
import javax.inject.Inject
import kn.AppTheme
import so.CheckoutStateHandler
import so.RentalStorageStateHandler
import vo.Tracker

class CORentalStorageFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    /**
     * Shared with whatever else runs in the same activity; created lazily on first access, which
     * happens only after injection.
     */
    private val checkoutViewModel: CheckoutViewModel by activityViewModels { factory }

    private val rentalStorageViewModel: RentalStorageViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view model delegates read factory, so injecting here keeps their first access in
        // onViewCreated from hitting an unset lateinit.
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                RentalStorageContent(this@CORentalStorageFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged each time the fragment resumes, not only when it is first created.
        logger.logEvent(RentalStoragePage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is bound to viewLifecycleOwner, so it is dropped with the view and
        // attached afresh when the view is rebuilt.
        rentalStorageViewModel.navigationEvents.observe(viewLifecycleOwner, RentalStorageEventHandler(this))
        checkoutViewModel.checkoutState.observe(viewLifecycleOwner, CheckoutStateHandler(this))
        rentalStorageViewModel.rentalStorageState.observe(viewLifecycleOwner, RentalStorageStateHandler(this))
    }
}

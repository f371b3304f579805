/*
 * Shows the checkout inventory screen as Compose content created by InventoryComposeBinder.
 * Dependencies are injected in onCreate, and both view models are then built from the injected
 * factory. After the view exists, three LiveData streams are each handed to a small handler object
 * built with this fragment.
 */
package com.gardarel.checkout.inventory

import app.analytics.Logger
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
import dagger.android.support.AndroidSupportInjection
import io.Screen
import io.ScreenGroup
import javax.inject.Inject
import app.navigation4.Navigator
import checkout.inventory.lambdas.CheckoutStateSaver
import checkout.inventory.lambdas.NavDataForwarder
import checkout.inventory.lambdas.VehicleFilterUpdater
import app.ui.theme.ContentContainer

/**
 * Hosts the checkout inventory screen in a ComposeView and observes the checkout and
 * inventory view models.
 */
class COInventoryFragment : Fragment() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var logger: Logger

    /**
     * Scoped to the activity, so fragments in the same activity share this instance.
     */
    val activityViewModel: CheckoutViewModel by activityViewModels { factory }

    /**
     * Scoped to this fragment, so this instance lives only as long as the fragment.
     */
    val inventoryViewModel: VehicleInventoryViewModel by viewModels<VehicleInventoryViewModel>(
        ownerProducer = { this },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { factory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before either view model is first read, because their delegates use the
        // injected factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    // The trailing call invokes the binder to emit its content.
                    InventoryComposeBinder(
                        fragment = this@COInventoryFragment,
                        composeView = this
                    )()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        logger.trackScreen(Screen("inventory", ScreenGroup("checkout questionnaire")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying these observers to viewLifecycleOwner removes them when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        activityViewModel.uiState.observe(viewLifecycleOwner, VehicleFilterUpdater(this)::invoke)
        inventoryViewModel.formState.observe(viewLifecycleOwner, CheckoutStateSaver(this)::invoke)
        inventoryViewModel.navigationEvents.observe(viewLifecycleOwner, NavDataForwarder(this)::invoke)
    }
}

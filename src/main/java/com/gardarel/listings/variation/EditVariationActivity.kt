package com.gardarel.listings.variation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger2
import app.listing2.ButtonEnabledSetter
import app.listing2.ObserverAdapter
import app.listing2.VariationDisposableEffect
import app.listing2.VariationResultCallback
import app.listing2.VariationScreenContent
import app.models.ListingFormState
import app.navigation4.Navigator
import com.gardarel.models.ListingVariation
import activity.ComponentActivity
import activity.v_2
import launcher.i_2
import f80.g0_2
import javax.inject.Inject
import k.c_2
import k2.a_2
import m1.l0_2
import r4.g_2
import variation.edit.VariationSingleFieldEditContract

class EditVariationActivity : c_2() {
    @Inject
    lateinit var repository: ListingFormState

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var bottomSheetFactory: Logger2

    @Inject
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelFactory: ListingVariationViewModel.Factory

    val editLauncher = registerForActivityResult(VariationSingleFieldEditContract(), VariationResultCallback(this))

    val viewModel: ListingVariationViewModel by lazy {
        val originalVariations = if(intent.hasExtra("variations")) {
            intent.getParcelableArrayListExtra<ListingVariation>("variations")!!.toList()
        } else null

        val targetStatuses = if(intent.hasExtra("target_statuses")) {
            intent.getStringArrayListExtra("target_statuses")?.toList()
        } else null

        val listingId = if(intent.hasExtra("listing_id")) {
            intent.getIntExtra("listing_id", -1)
        } else null

        val screenName = intent.getStringExtra("target_field_lq_screen_name")

        val mode = intent.getStringExtra("mode")!!

        viewModelFactory.create2(
            listingId = listingId,
            originalVariations = originalVariations,
            targetStatuses = targetStatuses,
            mode = mode,
            screenName = screenName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        g_2.a(this)
        super.onCreate(savedInstanceState)

        i_2.a(this, a_2(true, -193789990, VariationScreenContent(this)))

        onBackPressedDispatcher.a(this, backPressCallback)

        viewModel.hasMultipleStaged.e (this, ObserverAdapter (
            ButtonEnabledSetter (this@EditVariationActivity)
        ))
    }

    // Asks for confirmation before leaving while edits are staged.
    private val backPressCallback = object: v_2(true) {
        override fun handleOnBackPressed() {
            viewModel.events.l(
                if (viewModel.stagedCount.d() != 0) {
                    ListingVariationViewModel.Event.ShowConfirmExitWithoutSave(EmitEventLambda(viewModel))
                } else {
                    ListingVariationViewModel.Event.Finish
                }
            )
        }
    }

    companion object {
        @Composable
        fun bindState(
            activity: EditVariationActivity,
            lifecycleOwner: androidx.lifecycle.g0_2,
            hostActivity: ComponentActivity,
            scope: g0_2,
            listState: l0_2
        ) {
            val observer = VariationDisposableEffect(
                activity,
                lifecycleOwner,
                hostActivity,
                scope,
                listState
            )
            DisposableEffect (lifecycleOwner, observer)
        }
    }
}

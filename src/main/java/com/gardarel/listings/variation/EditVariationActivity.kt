/*
 * Sets Compose content through VariationScreenContent and builds ListingVariationViewModel from
 * the launching intent's extras through an injected factory. onCreate injects, sets the content,
 * registers the back handler and binds hasChanges to a ButtonEnabledSetter. bindState ties a
 * VariationDisposableEffect to the lifecycle owner. Single-field edits go through editLauncher,
 * whose results reach VariationResultCallback.
 */
package com.gardarel.listings.variation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.listing2.ButtonEnabledSetter
import app.listing2.ObserverAdapter
import app.listing2.VariationDisposableEffect
import app.listing2.VariationResultCallback
import app.listing2.VariationScreenContent
import app.models.ListingFormState
import app.navigation4.Navigator
import com.gardarel.models.ListingVariation
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import variation.edit.VariationSingleFieldEditContract

class EditVariationActivity : AppCompatActivity() {
    @Inject
    lateinit var repository: ListingFormState

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var bottomSheetFactory: Logger

    @Inject
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelFactory: ListingVariationViewModel.Factory

    /**
     * Registered as a property initializer so it exists at construction, since result launchers
     * must be registered before the activity is started.
     */
    val editLauncher = registerForActivityResult(VariationSingleFieldEditContract(), VariationResultCallback(this))

    /**
     * Built on first access, which happens at the latest when onCreate observes hasChanges.
     */
    val viewModel: ListingVariationViewModel by lazy {
        val originalVariations = if(intent.hasExtra("variations")) {
            // The non-null assertion throws if the extra exists but cannot be read as a
            // ListingVariation list.
            intent.getParcelableArrayListExtra<ListingVariation>("variations")!!.toList()
        } else null

        val targetStatuses = if(intent.hasExtra("target_statuses")) {
            intent.getStringArrayListExtra("target_statuses")?.toList()
        } else null

        val listingId = if(intent.hasExtra("listing_id")) {
            // The value is -1 only if "listing_id" exists but is not an int. An absent key gives
            // null instead.
            intent.getIntExtra("listing_id", -1)
        } else null

        val screenName = intent.getStringExtra("target_field_lq_screen_name")

        // A missing "mode" extra throws NullPointerException here, during onCreate.
        val mode = intent.getStringExtra("mode")!!

        viewModelFactory.create(
            incomingListingId = listingId,
            incomingVariations = originalVariations,
            incomingStatuses = targetStatuses,
            mode = mode,
            screenName = screenName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so viewModelFactory is set before anything touches
        // viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            VariationScreenContent(this, LocalLifecycleOwner.current, this, rememberCoroutineScope(), rememberLazyListState())
        }

        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        viewModel.hasChanges.observe(this, ObserverAdapter (
            ButtonEnabledSetter (this@EditVariationActivity)
        ))
    }

    // Asks for confirmation before leaving while edits are staged.
    val backPressCallback = object: OnBackPressedCallback(true) {
        // The callback is enabled from construction, so it takes every back press. A null count
        // also differs from 0 and so asks for confirmation. For example, 3 staged fields give
        // ShowConfirmExitWithoutSave, while 0 gives Finish, which EventHandler turns into
        // finish().
        override fun handleOnBackPressed() {
            viewModel.events.setValue(
                if (viewModel.changedFieldCount.value != 0) {
                    ListingVariationViewModel.Event.ShowConfirmExitWithoutSave(EmitEventLambda(viewModel))
                } else {
                    ListingVariationViewModel.Event.Finish
                }
            )
        }
    }

    companion object {
        /**
         * DisposableEffect is keyed on lifecycleOwner, so its effect is disposed and rerun only
         * when the owner changes. An observer rebuilt in later recompositions with the same owner
         * is not rerun.
         */
        @Composable
        fun bindState(
            activity: EditVariationActivity,
            lifecycleOwner: LifecycleOwner,
            hostActivity: ComponentActivity,
            scope: CoroutineScope,
            listState: LazyListState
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

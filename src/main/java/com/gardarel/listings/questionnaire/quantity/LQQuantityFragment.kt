/*
 * Hosts one questionnaire step's screen as Compose content inside a fragment, backed by two view
 * models. A QuantityViewModel scoped to this fragment is built with its own factory, while an
 * activity-scoped view model from the injected factory is shared with the other steps. Injection
 * in onCreate fills the factory before the view, and so the shared model, is first used. Once the
 * view exists, four LiveData streams are observed through callback objects given this fragment.
 */
package com.gardarel.listings.questionnaire.quantity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.navigation4.Navigator
import app.quantity.callbacks.BundleUpdateLambda
import app.quantity.callbacks.NavDataLambda
import app.quantity.callbacks.QuantityViewModelFactory
import app.quantity.callbacks.RefreshLambda
import app.quantity.callbacks.StagedVariationsLambda
import app.ui.theme.ContentContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import dagger.android.support.AndroidSupportInjection
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import javax.inject.Inject

class LQQuantityFragment : Fragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: Logger

    /**
     * Built on first access and keyed to this fragment, so later calls return the same instance.
     */
    internal val viewModel: QuantityViewModel by lazy {
        ViewModelProvider(this, QuantityViewModelFactory(this)).get(QuantityViewModel::class.java)
    }

    // Shared with the host activity across the questionnaire steps.
    internal val sharedViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    FragmentContent()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner are dropped when the view is destroyed, so a
        // re-created view does not stack duplicate observers.
        viewModel.bundleSource.observe(viewLifecycleOwner, Observer(StagedVariationsLambda(this)))
        sharedViewModel.dataBundle.observe(viewLifecycleOwner, Observer(BundleUpdateLambda(this)))
        viewModel.nextEvent.observe(viewLifecycleOwner, Observer(RefreshLambda(this)))
        viewModel.events.observe(viewLifecycleOwner, Observer(NavDataLambda(this)))
    }

    /** The step's screen, drawn from the view model's state once it has one. */
    @Composable
    private fun FragmentContent() {
        val state by viewModel.screenState.observeAsState()
        // While screenState holds null nothing is drawn, leaving the screen empty until the first
        // value arrives.
        state?.let { FilledScreenContent(it) }
    }
}

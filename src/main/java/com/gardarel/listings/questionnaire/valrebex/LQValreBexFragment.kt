/*
 * Hosts the valrebex questionnaire step as a fragment that draws Compose UI and routes view-model
 * outputs to handler objects. Injection runs in onCreate so the injected factory is ready before
 * the activity-scoped questionnaire view model is first read. The screen's own view model is built
 * lazily from a separate factory that receives this fragment. onViewCreated subscribes each
 * LiveData to a handler built with this fragment, which gives every handler access to its
 * navigator and view models.
 */
package com.gardarel.listings.questionnaire.valrebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.ui.theme.ContentContainer
import dagger.android.support.AndroidSupportInjection
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.LQNavigation
import valrebex.ValreBexViewModelFactory
import valrebex.LQBundleLambda
import valrebex.LQNavDataLambda
import valrebex.LQStateUpdateLambda
import valrebex.LQToggleLambda
import javax.inject.Inject

class LQValreBexFragment : Fragment() {

    @Inject lateinit var urlBuilder: UrlBuilder
    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var logger: Logger
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so steps in the same activity share one instance. The first access
     * reads factory, so it must come after injection.
     */
    val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    /**
     * Scoped to this fragment and created on first access through a factory that is given the
     * fragment itself.
     */
    val valreBexViewModel: ValreBexViewModel by lazy {
        ViewModelProvider(this, ValreBexViewModelFactory(this)).get(ValreBexViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected lateinit field is read, or that read throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ContentContainer { ComposeContent(this@LQValreBexFragment) }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. This keeps observers from piling up when the view is recreated from the back
        // stack.
        questionnaireViewModel.dataBundle.observe(viewLifecycleOwner){
            LQBundleLambda(this@LQValreBexFragment).invoke(it)
        }
        valreBexViewModel.showApprovalDialog.observe(viewLifecycleOwner) {
            LQToggleLambda(this@LQValreBexFragment).invoke(it)
        }
        valreBexViewModel.bundleDataAlias.observe(viewLifecycleOwner){
            LQStateUpdateLambda(this@LQValreBexFragment).invoke(it)
        }
        // Each LiveData gets a fresh handler instance for each emission. The handlers keep no
        // state between calls, so only the fragment reference carries over.
        valreBexViewModel.events.observe(viewLifecycleOwner){ invoke: LQNavigation.NavRequest ->
            LQNavDataLambda(this@LQValreBexFragment).invoke(invoke)
        }
        valreBexViewModel.navigationEvents.observe(viewLifecycleOwner) {
            ScreenEventHandler(this@LQValreBexFragment).invoke(it)
        }
    }
}

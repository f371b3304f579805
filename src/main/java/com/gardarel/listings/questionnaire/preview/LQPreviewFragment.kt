/*
 * Hosts the Compose preview screen inside a fragment, using a fragment-scoped PreviewViewModel and
 * an activity-scoped questionnaire view model that it shares with sibling screens. Injection in
 * onCreate must come before either view model is first read, because both lazy delegates use the
 * injected factory. While resumed, the fragment lends the shared model a submitting check; on stop
 * it withdraws it. Once the view exists, it observes submit results, the listing, navigation
 * events and general events, each tied to the view lifecycle.
 */
package com.gardarel.listings.questionnaire.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import javax.inject.Inject
import app.navigation4.Navigator
import app.ui.theme.ContentContainer
import app.vehicle.EditListingContract
import app.vehicle.EditListingContractInput
import app.vehicle.NavDataObserver
import app.vehicle.PreviewResultCallback
import app.vehicle.ResultStateObserver
import app.vehicle.SubmitResultObserver
import dagger.android.support.AndroidSupportInjection

class LQPreviewFragment : Fragment()
{
    @Inject
    lateinit var presenter: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy; reading this before onCreate injects the factory would throw, since factory is
     * lateinit.
     */
    val viewModel by viewModels<PreviewViewModel>({ this }) { factory }
    val sharedViewModel by activityViewModels<ListingQuestionnaireViewModel> { factory }

    /**
     * Registered during construction, as the Activity Result API requires before the fragment is
     * created; results go to PreviewResultCallback.
     */
    val resultLauncher: ActivityResultLauncher<EditListingContractInput> = registerForActivityResult(EditListingContract(), PreviewResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed when the view is
            // destroyed even if the fragment remains.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                ContentContainer {
                    LQPreviewScreenContent(this@LQPreviewFragment)()
                }
            }
        }
    }

    override fun onResume()
    {
        super.onResume()

        // The lambda reads the LiveData each time it is called, and an unset value counts as not
        // submitting.
        sharedViewModel.isSubmittingCheck = { viewModel.submittingState.value ?: false }
    }

    override fun onStop()
    {
        super.onStop()

        // Cleared so the shared model no longer reads this fragment's state once it is stopped.
        sharedViewModel.isSubmittingCheck = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates.
        sharedViewModel.submitResults.observe(viewLifecycleOwner, SubmitResultObserver(this))
        viewModel.listing.observe(viewLifecycleOwner, ResultStateObserver(this))
        viewModel.navigationEvents.observe(viewLifecycleOwner, PreviewEventHandler(this))
        viewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))
    }
}

/*
 * Shows an education screen in Compose and wires it to two view models built from one shared
 * factory: a screen-scoped one and the questionnaire one shared across the activity. onCreate
 * injects dependencies before either view model is read. onCreateView draws
 * PhotoHighlightEducation once screenState has a value. onViewCreated passes the questionnaire's
 * localDraft and the screen's events to handlers tied to the view lifecycle.
 */
package com.gardarel.listings.questionnaire.spacetraceeducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation4.Navigator
import app.ui.panel.NavDataHandler
import app.ui.panel.NullableValueHandler
import app.ui.panel.PhotoHighlightEducation
import app.ui.panel.PhotoHighlightEducationViewModel
import app.ui.theme.ContentContainer
import dagger.android.support.AndroidSupportInjection
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel

class LQSpaceTraceEducationFragment : Fragment() {

    /**
     * Both view model delegates read this factory lazily on first access, so it must be assigned
     * before either view model is used.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: PhotoHighlightEducationViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity instead of being created per fragment.
     */
    internal val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels {
        viewModelFactory
    }

    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    Scaffold { paddings ->
                        val screenState by viewModel.screenState.observeAsState()
                        // Null until the LiveData emits, so the scaffold stays empty until the
                        // first state arrives.
                        screenState?.let {
                            PhotoHighlightEducation(
                                state = it,
                                paddingValues = paddings,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so both observers stop when the view is destroyed and are
        // registered afresh on each view recreation without piling up.
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner, NullableValueHandler(this))
        viewModel.events.observe(viewLifecycleOwner, NavDataHandler(this))
    }

    companion object {
        const val defaultValue = 0
    }
}

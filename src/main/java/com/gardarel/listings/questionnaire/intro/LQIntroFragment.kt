/*
 * Hosts the Compose intro screen inside a fragment view and links its buttons to navigation.
 * onCreate injects navigator, factory and logger through Dagger; this must happen before the
 * view-model delegates first read the factory. onCreateView inflates the binding and sets
 * FullScreenSurface as the content of its ComposeView. onViewCreated forwards each event from the
 * screen's own view model to the activity-scoped questionnaire view model. Next tags the view
 * model's logger and calls navigate, while Back hands off to the activity's back handling.
 */
package com.gardarel.listings.questionnaire.intro

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import databinding.LqIntroBinding
import dagger.android.support.AndroidSupportInjection
import app.di.resources.IntroScreenProvider
import javax.inject.Inject
import app.navigation4.Navigator

class LQIntroFragment : Fragment() {

    lateinit var binding: LqIntroBinding

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var factory: ViewModelProvider.Factory

    @Inject lateinit var logger: Logger

    /**
     * This view model is scoped to the fragment and created lazily. The factory must therefore be
     * injected before first access.
     */
    private val viewModel: IntroScreenProvider by viewModels { factory }

    /**
     * Activity scope means this instance is shared with other fragments of the same activity.
     */
    internal val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before any view or view-model access.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LqIntroBinding.inflate(layoutInflater)

        // The composition is disposed when the view's lifecycle owner is destroyed. It is then
        // rebuilt along with the view, for example after returning from the back stack.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            FullScreenSurface(
                onBackClick = ::onBackClick,
                onNextClick = ::onNextClick,
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. It also
        // avoids stacking observers when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { navigationData ->
            questionnaireViewModel.handleFormRequest(navigationData)
        }
    }

    private fun onNextClick() {
        // The source component is set on the logger before navigate() is called.
        viewModel.logger.setSourceComponent("next")
        viewModel.navigate()
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }
}

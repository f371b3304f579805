package com.gardarel.listings.questionnaire.size

import analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import animation.GridItemAnimator
import bindings.FragmentLqSizeBinding
import com.gardarel.listings.questionnaire.NavData
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import app.links.UrlBuilder
import app.listing.size.LQSizeViewModelFactory
import app.listing.size.SizeSuggestionCatalog
import app.navigation4.Navigator
import app.remoteconfig.RemoteConfigRepository
import widgets.onCreation

class LQSizeFragment :
    Fragment(),
    LQSizeController.ClickDelegate {

    private lateinit var binding: FragmentLqSizeBinding
    /**
     * Scoped to this fragment and created on first access, separate from the activity-scoped
     * questionnaire model.
     */
    private val sizeViewModel by lazy {
        ViewModelProvider(
            this, LQSizeViewModelFactory(this)
        ).get(LQSizeViewModel::class.java)
    }

    private lateinit var controller: LQSizeController

    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingRepository: ListingRepository
    lateinit var appCoordinator: Navigator
    lateinit var logger: Logger
    lateinit var urlHelper: UrlBuilder
    lateinit var factory: ViewModelProvider.Factory
    lateinit var remoteConfigRepository: RemoteConfigRepository
    lateinit var sizeSuggestionCatalog: SizeSuggestionCatalog

    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreation(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLqSizeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.itemAnimator = GridItemAnimator(requireContext())

        controller = LQSizeController(this)
        binding.recyclerView.setController(controller)

        // Null emissions are ignored, so the list keeps its last rows.
        sizeViewModel.rows.observe(viewLifecycleOwner) {
            if (it != null) {
                controller.setData(it)
            }
        }
        questionnaireViewModel.isSizeScreenInitialized.observe(viewLifecycleOwner) { initialized ->
            if (initialized) {
                // Reset to false before initializing, so the flag fires once and a re-attached
                // observer does not initialize again.
                questionnaireViewModel.isSizeScreenInitialized.value = false
                sizeViewModel.initializeScreen(requireContext())
            }
        }
        questionnaireViewModel.spaceInfoInputData.observe(viewLifecycleOwner) {
            // Every input emission re-initializes the screen with that data.
            sizeViewModel.initializeScreen(requireContext(), it)
        }
        sizeViewModel.isNextEnabled.observe(viewLifecycleOwner) {
            binding.btnNext.isEnabled = it
        }
        // Rebuilds from the data already set, so the models can reflect the new error without a
        // new row list.
        sizeViewModel.additionalInfoError.observe(viewLifecycleOwner) {
            controller.requestModelBuild()
        }
        sizeViewModel.scrollPageDown.observe(viewLifecycleOwner) {
            // Scrolls to the last item, which is the footer spacer because every build ends with
            // it.
            binding.recyclerView.smoothScrollToPosition(controller.adapter.itemCount - 1)
        }
        sizeViewModel.sizeChanged.observe(viewLifecycleOwner) {
            questionnaireViewModel.setSizeChanged(it)
        }
        sizeViewModel.openUrlEvent.observe(viewLifecycleOwner) {
            urlHelper.openUrlStr(it)
        }
        binding.btnNext.setOnClickListener {
            sizeViewModel.sizeScreenNext(requireContext())
        }
        // Removal and insertion indices are forwarded to the questionnaire model, and its
        // completion flag follows canNavigate.
        sizeViewModel.sizeScreenNavData.observe(viewLifecycleOwner) { sizeScreenNavData ->
            questionnaireViewModel.navData.value =
                NavData(
                    false, sizeScreenNavData.removeIndices, sizeScreenNavData.insertIndices
                )

            questionnaireViewModel.isSizeScreenComplete.value = sizeScreenNavData.canNavigate
        }
    }

    override fun onHelpClick() {

        appCoordinator.openWebPage(
            requireContext(), urlHelper.largeSpacesHelpUrl, false, addTrackingProps = true
        )
    }
}

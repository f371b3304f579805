/*
 * Shows the features step of the listing questionnaire as an Epoxy list that LQFeatureController
 * draws, with this fragment as the controller's click listener. In onViewCreated the fragment
 * connects LiveData from a fragment-scoped FeaturesViewModel and an activity-scoped
 * ListingQuestionnaireViewModel to observer objects, and each observer receives the fragment
 * itself. Row actions return through the FeatureClickListener callbacks. A selection or a skip
 * writes a changed copy of the current listing into listingSource, and a retry reloads the
 * features. Injection in onCreate must finish before anything reads factory or the other injected
 * fields.
 */
package com.gardarel.listings.questionnaire.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import animation.GridItemAnimator
import app.analytics.Logger
import app.navigation4.Navigator
import com.gardarel.js.databinding.FragmentLqEpoxyBinding
import dagger.android.support.AndroidSupportInjection
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.models.ListingFeatureType
import com.gardarel.repositories.network.listing.ListingRepository
import javax.inject.Inject
import cynomex.FeatureClickListener
import cynomex.FeatureDataObserver
import cynomex.FooterEnabledObserver
import cynomex.ListDataObserver
import cynomex.NavDataChangeHandler
import cynomex.NavDataObserver
import cynomex.NextClickListener
import cynomex.ReloadObserver
import cynomex.ScrollOnEnabledObserver
import cynomex.TextObserver
import cynomex.ViewModelFactory

/** Features questionnaire page fragment. */

class CynoMexFragment : Fragment(), FeatureClickListener {
    internal lateinit var binding: FragmentLqEpoxyBinding

    /**
     * Only the activity-scoped questionnaireViewModel reads this factory. It becomes usable once
     * inject runs in onCreate.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * activityViewModels gives every fragment of the same activity one shared instance.
     */
    internal val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels {
        factory
    }

    /**
     * This instance is scoped to the fragment and created lazily with a ViewModelFactory that
     * holds this fragment. onViewCreated is the first place that reads it.
     */
    internal val featureViewModel: FeaturesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this))[FeaturesViewModel::class.java]
    }

    @Inject lateinit var listingRepository: ListingRepository

    @Inject lateinit var featureTracker: Navigator

    @Inject lateinit var questionState: Logger

    internal lateinit var controller: LQFeatureController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading any lateinit field marked @Inject before this call throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view inflates through the fragment's own layoutInflater without attaching to
        // container, and its root becomes the fragment view.
        binding = FragmentLqEpoxyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = GridItemAnimator(requireContext())
        // A new controller is created for each view, so it binds to the recycler view that was
        // just inflated.
        controller = LQFeatureController(this)
        binding.recyclerView.setController(controller)

        // Ui Events
        binding.apply {
            featureViewModel.featureItems.observe(
                viewLifecycleOwner,
                ListDataObserver(fragment = this@CynoMexFragment)
            )

            // A null draft is dropped. A non-null draft is passed to a NavDataChangeHandler, which
            // is called as a function.
            questionnaireViewModel.localDraft.observe(viewLifecycleOwner) {
                it?.let(NavDataChangeHandler(fragment = this@CynoMexFragment))
            }

            featureViewModel.featureState.observe(
                viewLifecycleOwner, TextObserver(
                    fragment = this@CynoMexFragment,
                )
            )

            featureViewModel.loadingEvent.observe(
                viewLifecycleOwner, ReloadObserver(
                    fragment = this@CynoMexFragment,
                )
            )

            featureViewModel.saveEnabled.observe(
                viewLifecycleOwner, FooterEnabledObserver(
                    fragment = this@CynoMexFragment,
                )
            )

            featureViewModel.completeEvent.observe(
                viewLifecycleOwner, ScrollOnEnabledObserver(
                    fragment = this@CynoMexFragment,
                )
            )

            featureViewModel.listing.observe(
                viewLifecycleOwner, FeatureDataObserver(
                    fragment = this@CynoMexFragment,
                )
            )

            nextButton.setOnClickListener(NextClickListener (
                fragment = this@CynoMexFragment,
                )
            )

            //Nav Events
            featureViewModel.events.observe(
                viewLifecycleOwner, NavDataObserver(
                    fragment = this@CynoMexFragment,
                )
            )

        }
    }

    override fun onRetry() {
        featureViewModel.loadFeatures()
    }

    override fun onSkip() {
        // Clearing features to an empty list has to come before navigate, so the next step sees
        // the skipped state.
        featureViewModel.listingSource.value =
            featureViewModel.listing.value?.copy(features = listOf())
        featureViewModel.analytics.setSourceComponent("skip")
        featureViewModel.navigate()
    }

    override fun onFeaturesSelected(selectedTagObject: Set<ListingFeatureType>) {
        // With no loaded listing, the selection is dropped. Otherwise each chosen
        // ListingFeatureType becomes its paramValue in set order, so two selected types give a
        // two-element features list.
        val currentListing = featureViewModel.listing.value ?: return
        val newFeatures = selectedTagObject.map { it.paramValue }
        featureViewModel.listingSource.value = currentListing.copy(features = newFeatures)
    }
}

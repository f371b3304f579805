/*
 * Shows a Compose screen whose content follows the state of a DeleteListingViewModel and passes
 * that model's events to a DeleteEventHandler built on this fragment. The delete model is created
 * on first read through a provider owned by this fragment with a DeleteListingViewModelFactory, so
 * composition and onViewCreated share one instance. Dependencies are injected in onCreate, and
 * each resume logs a DeleteListing view.
 */
package com.gardarel.listings.edit.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.gardarel.listings.edit.review.EditReviewViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import di.inject
import factories.DeleteListingViewModelFactory
import javax.inject.Inject
import logging.EventLogger
import screens.DeleteListing
import tracking.Tracker

class DeleteListingFragment : Fragment() {
    /**
     * [EditReviewViewModel] instance, shared with the host activity
     * */
    private val reviewViewModelLazy = activityViewModels<EditReviewViewModel> {
        // Evaluated only when the model is first read, and requireActivity throws if the fragment
        // is not attached at that moment.
        requireActivity().defaultViewModelProviderFactory
    }

    /**
     * [DeleteListingViewModel] instance
     * */
    private val deleteViewModelLazy = lazy {
        // The fragment is the store owner, so the same instance is returned on every read and
        // lasts as long as the fragment's view-model store rather than the activity's.
        ViewModelProvider(this, factory = DeleteListingViewModelFactory(this)).get<DeleteListingViewModel>()
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var repository: ListingRepository

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var logger: EventLogger

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // State.Default lets the first frame render before the LiveData emits, and each
                // later state triggers recomposition with the new value.
                val state = deleteViewModelLazy.value.state.observeAsState(initial = DeleteListingViewModel.State.Default).value
                DeleteListingContent(
                    state = state,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.logView(DeleteListing)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with viewLifecycleOwner drops this handler when the view is destroyed, so a
        // recreated view does not receive each event twice.
        deleteViewModelLazy.value.events.observe(viewLifecycleOwner, DeleteEventHandler(this))
    }
}

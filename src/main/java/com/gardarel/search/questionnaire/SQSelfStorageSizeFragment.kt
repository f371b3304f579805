/*
 * Lists the self-storage sizes for a single choice through the presenter it shares with the
 * activity, so the results screen reads the same filter state. Skip opens the results with the
 * filter left as it was.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.logger.NeighborLogger
import com.gardarel.search.R
import com.gardarel.search.SearchResultsFragmentArgs
import com.gardarel.search.SearchResultsPresenter
import com.gardarel.search.databinding.FragmentSqSelfStorageSizeBinding
import com.gardarel.search.filters.ListingSize
import com.gardarel.utils.ui.list.SingleSelectionListPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The questionnaire's size step for self storage: the chosen size becomes the search's size filter, then the
 * results open for the place passed in.
 */
class SQSelfStorageSizeFragment : Fragment() {

    /**
     * Builds the shared presenter; it is set by injection in onCreate, so the presenter must not
     * be read before then.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: NeighborLogger

    private val presenter: SearchResultsPresenter by activityViewModels { factory }
    private lateinit var binding: FragmentSqSelfStorageSizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, the first place the presenter is read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSqSelfStorageSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selfStorageSizeToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.selfStorageSizeToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // The list preselects the size already in the filter options; when there are no options or
        // no self-storage size, nothing is preselected.
        SingleSelectionListPresenter(
            allItems = ListingSize.allSelfStorage(),
            displayStringProvider = { getString(it.title) },
            preselectedItem = presenter.sortAndFilterOptions.value?.selfStorageSize?.listingSize,
        ) { size ->
            presenter.onListingSizeSelected(size)
            // Records the size and then applies the size filter, both before navigation leaves
            // this screen.
            presenter.onSizeFilterApplied()
            navigateToSearchResults()
        }.bindRecyclerView(binding.sizeList)
        // Skip leaves the presenter untouched.
        binding.skip.setOnClickListener { navigateToSearchResults() }
    }

    private fun navigateToSearchResults() {
        // The place argument is passed on as the results screen's argument; a missing place is
        // passed as an empty string.
        findNavController().navigate(
            R.id.action_sqSelfStorageSizeFragment_to_searchResultsFragment,
            SearchResultsFragmentArgs(requireArguments().getString("place").orEmpty()).toBundle()
        )
    }
}

/*
 * Screen that shows search results for the place passed in its navigation arguments. It uses a
 * presenter scoped to the activity and observes it for the list and the filter badge. The
 * presenter's result states drive a loading indicator, the Epoxy controller's data or an error
 * alert. A new search runs on every resume, and both back and the toolbar arrow close the whole
 * activity. The filter action opens the sort and filter screen, and tapping a listing opens its
 * detail activity.
 */
package com.gardarel.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenSearchResults
import com.gardarel.neighborutils.showErrorAlert
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.search.databinding.FragmentSearchResultsBinding
import com.gardarel.utils.tintAppbarIconColor
import com.gardarel.utils.toColorInt
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SearchResultsFragment : Fragment(), SearchResultsDelegate {

    /** Survives the lifecycle of the Activity **/
    private val presenter: SearchResultsPresenter by activityViewModels()
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var appCoordination: AppCoordination
    @Inject lateinit var logger: NeighborLogger
    private val args: SearchResultsFragmentArgs by navArgs()
    private lateinit var binding: FragmentSearchResultsBinding
    private lateinit var controller: SearchResultsController
    private var textFilterItemCount: TextView? = null

    private val onBackPressedCallback = object : OnBackPressedCallback(
        enabled = true // default to enabled
    ) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before any lifecycle step that uses logger or appCoordination.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenSearchResults)
        // Runs a fresh search on every resume, including when the user comes back from the sort
        // and filter screen.
        presenter.runSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before setupLiveData, because its observers write to binding
        // views.
        binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        // The observers are registered before the controller is created. This works because
        // LiveData delivers to viewLifecycleOwner only once it is started, and by then
        // setupRecyclerView has run.
        setupLiveData()
        setupRecyclerView()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback was added with no lifecycle owner, so onDestroyView disables and removes it
        // by hand. Otherwise each recreated view would register it again.
        onBackPressedCallback.isEnabled = true
        requireActivity().onBackPressedDispatcher
            .addCallback(onBackPressedCallback)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.searchResultsToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.searchResultsToolbar.navigationIcon?.tintAppbarIconColor(requireActivity())
        binding.searchResultsToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.searchResultsToolbar.title = args.place
        binding.searchResultsToolbar.inflateMenu(R.menu.sort_filter)
        val menuItem = binding.searchResultsToolbar.menu.findItem(R.id.action_filter)
        // The filter item uses a custom action view, which does not go through the toolbar's menu
        // item click listener. That is why the click listener on menuView forwards the tap to
        // onOptionsItemSelected.
        val menuView = menuItem.actionView!!
        // Kept in a field so the filterBadge observer can update it. The observer uses safe calls
        // because this stays null until the toolbar has been set up.
        textFilterItemCount = menuView.findViewById<View>(R.id.filter_badge) as TextView
        val textView = menuView.findViewById<TextView>(R.id.filterButton)!!
        textView.setTextColor(R.color.primary_blue.toColorInt(requireContext()))
        menuView.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
        // Called only after the badge view has been captured, so the badge values it triggers have
        // a view to land in.
        presenter.setupFilterBadge()
        binding.searchResultsToolbar.setOnMenuItemClickListener {
            onOptionsItemSelected(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consumes the tap by returning true, and other items fall through to the default
            // handling.
            R.id.action_filter -> {
                filtersSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupRecyclerView() {
        // Setup recycler view
        controller = SearchResultsController(this)
        binding.epoxyList.setAdapter(controller.adapter)
        binding.epoxyList.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
    }

    private fun setupLiveData() {
        presenter.items.observe(viewLifecycleOwner) {
            // The spinner is visible only in the Loading state, and any other state hides it.
            binding.loading.visibility = if (it is Loading<*>) {
                View.VISIBLE
            } else {
                View.GONE
            }
            when (it) {
                is Success -> controller.setData(it.data)
                is ErrorResource -> showErrorAlert(requireActivity(), appCoordination, it.message)
                else -> Unit
            }
        }

        presenter.filterBadge.observe(viewLifecycleOwner) {
            textFilterItemCount?.text = it.count.toString()
            textFilterItemCount?.visibility = if (it.visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * [SearchResultsDelegate]
     */
    override fun filtersSelected() {
        findNavController().navigate(
            SearchResultsFragmentDirections.actionSearchResultsFragmentToSortAndFilterFragment()
        )
    }

    override fun searchItemSelected(listingId: Int, listingIndex: Int) {
        // Passes both the listing id and its position in the results to the detail screen.
        appCoordination.navigateToListingDetailActivity(requireContext(), listingId, listingIndex)
    }
}

/*
 * Lets the user pick a deactivation reason and deactivate a listing. Injection runs in onCreate,
 * and the presenter is built lazily from the listing held by the activity-scoped review presenter.
 * onViewCreated wires the binding, dropdown and cancel button, then observes deactivateResource.
 * That resource toggles the controls and spinner, and on Success or NetworkError either leaves the
 * screen or shows an error alert.
 */
package com.gardarel.listings.edit.deactivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.R
import com.gardarel.listings.databinding.FragmentDeactivateListingBinding
import com.gardarel.listings.edit.review.ListingReviewPresenter
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenELDeactivationReason
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.ui.showSuccessAlerter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DeactivateListingFragment : Fragment() {

    @Inject lateinit var factory: ViewModelProvider.Factory

    @Inject lateinit var listingRepository: ListingRepository

    @Inject lateinit var logger: NeighborLogger

    @Inject lateinit var appCoordinator: AppCoordination

    /**
     * ViewModel shared with the hosting activity
     */
    private val reviewPresenter by activityViewModels<ListingReviewPresenter>()

    /**
     * Built on first access, so it needs injection to have run and reviewPresenter.listingData to
     * hold a value; the !! throws if that listing is null. ViewModelProvider keeps the instance
     * for this fragment, so the factory runs only when none is stored yet.
     */
    private val presenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return DeactivateListingPresenter(
                        listingRepository,
                        reviewPresenter.listingData.value!!,
                        logger
                    ) as T
                }
            }
        ).get(DeactivateListingPresenter::class.java)
    }

    lateinit var binding: FragmentDeactivateListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any injected field or the lazy presenter is read, since both depend on
        // the injected members.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenELDeactivationReason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_deactivate_listing,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.presenter = presenter
        // Lets the layout's data-binding expressions observe LiveData on the presenter, tied to
        // this fragment's lifecycle.
        binding.lifecycleOwner = this

        prepareDropdown()
        clickListener()

        observeDeactivateResource()
    }

    /**
     * Observes with viewLifecycleOwner so updates stop when the view is destroyed, even while the
     * fragment itself stays alive.
     */
    private fun observeDeactivateResource() {
        presenter.deactivateResource.observe(viewLifecycleOwner) {
            // Every state other than Loading re-enables the inputs and hides the spinner, so after
            // a network error the user can change the reason and try again.
            val isLoading = it is Loading

            binding.btnCancel.isEnabled = !isLoading
            binding.customReasonInputLayout.isEnabled = !isLoading
            binding.deactivateReason.isEnabled = !isLoading
            binding.btnConfirmDeactivation.isEnabled = !isLoading
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

            // Any other state type only affects the enabled and visibility flags set above. A
            // NetworkError with a null message falls back to the generic retry text.
            when (it) {
                is Success -> {
                    requireActivity().showSuccessAlerter(
                        title = getString(R.string.listing_deactivated),
                        subtitle = getString(R.string.you_can_always_reactivate_this_later),
                        duration = 5000L,
                        icon = R.drawable.ic_info,
                        backgroundColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_50
                        ),
                    )

                    // Leaves the screen only after the success alert has been raised on the
                    // activity.
                    findNavController().popBackStack()
                }
                is NetworkError -> showErrorAlert(
                    requireActivity(),
                    appCoordinator,
                    it.message ?: getString(R.string.something_went_wrong_try_again)
                )
            }
        }
    }

    private fun clickListener() {
        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The adapter's strings are mapped from presenter.allReasons in the same order, which is why a
     * clicked position indexes straight back into that list.
     */
    private fun prepareDropdown() {
        // Set dropdown items list
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_popup_menu_item,
            presenter.allReasons.map {
                getString(it.textResId)
            }
        )
        // On item click, the position, for example 2, maps to allReasons[2], which is passed to
        // onReasonSelected.
        binding.deactivateReason.setAdapter(adapter)

        // Add item click listener
        binding.deactivateReason.setOnItemClickListener { _, _, position, _ ->
            presenter.onReasonSelected(presenter.allReasons[position])
        }
    }
}

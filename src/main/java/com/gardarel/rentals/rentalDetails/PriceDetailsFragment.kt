/*
 * Shows a price-details screen: a toolbar whose back arrow runs the activity's back handling,
 * above a Compose view drawn by PriceDetailsScreen with this fragment passed in. The fragment
 * shares RentalDetailViewModel with its host activity. While the view exists, that model's
 * navigation events go to PriceDetailsEventHandler. Results from activities started through
 * activityResultLauncher come back to PriceDetailsResultListener.
 */
package com.gardarel.rentals.rentalDetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.gardarel.js.R
import app.navigation4.Navigator
import com.gardarel.rentals.databinding.FragmentPriceDetailsBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.rentals.edit.PriceDetailsResultListener
import app.rentals.edit.PriceDetailsScreen

class PriceDetailsFragment : Fragment() {
    lateinit var binding: FragmentPriceDetailsBinding

    @Inject
    lateinit var appCoordinator: Navigator

    internal val viewModel by activityViewModels<RentalDetailViewModel>()

    /**
     * Registered in a field initializer, so it exists before the fragment is created. Registering
     * after the fragment reaches STARTED throws.
     */
    internal val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PriceDetailsResultListener(this)
    )

    override fun onAttach(context: Context) {
        (activity as AppCompatActivity).supportActionBar

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so appCoordinator is set before any later lifecycle step
        // can reach it.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPriceDetailsBinding.inflate(layoutInflater, viewGroup, false)

        setHasOptionsMenu(true)
        binding.priceDetailToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.priceDetailToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.priceDetailToolbar.setTitleTextAppearance(requireContext(), R.style.NeighborAppText_TextMDBold)

        binding.composeView.setContent {
            PriceDetailsScreen(fragment = this)()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner rather than the fragment, so the observer is removed when
        // the view is destroyed and is not stacked again when the view is recreated.
        viewModel.navigationEvents.observe(viewLifecycleOwner, PriceDetailsEventHandler(this))
    }

}

/*
 * Shows a dropdown of rental durations and the monthly price banner, keeping the dropdown in step
 * with the activity-wide checkout state. Parent state flows into RentalDurationPresenter through
 * onCheckoutStateUpdated, and each new local state flows back through setRentalDuration. Injection
 * in onCreate must finish before either presenter is first read, since both delegates build
 * through the injected factory. Next clicks go straight to the parent presenter.
 */
package com.gardarel.checkout.rentalduration

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.binaryfork.spanny.Spanny
import com.gardarel.checkout.MonthlyPaymentInfo
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutPresenter
import com.gardarel.checkout.databinding.FragmentReservationRentalDurationBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenCODuration
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReservationRentalDurationFragment : Fragment() {

    private lateinit var binding: FragmentReservationRentalDurationBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: NeighborLogger

    /**
     * Activity-scoped, so this instance is shared with the other checkout screens in the same
     * activity.
     */
    private val parentPresenter: ReservationCheckoutPresenter by activityViewModels { factory }

    /**
     * Fragment-scoped, so its local state lasts only as long as this fragment.
     */
    val rentalDurationPresenter: RentalDurationPresenter by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any view model access, because both lazy delegates read factory on first
        // use.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Rebuilt on every read and needs an attached context; its order must match the adapter's
     * list, because click positions index into it.
     */
    private val rentalDurationOptions: List<String> get() = listOf(
        requireContext().getString(R.string.rental_duration_indefinitely),
        requireContext().getString(R.string.rental_duration_a_few_months),
        requireContext().getString(R.string.rental_duration_a_month)
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        logger.logScreenView(ScreenCODuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReservationRentalDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setObservers() {
        // Each parent emission is offered to the local presenter, and the field is then rewritten
        // with filtering turned off so the dropdown list stays complete.
        parentPresenter.reservationStateData.observe(viewLifecycleOwner) { state ->
            rentalDurationPresenter.onCheckoutStateUpdated(state)
            binding.autoCompleteTextView.setText(state.rentalDuration, false)
        }

        // Together with the observer above, this forms a loop between parent and local state. Only
        // onCheckoutStateUpdated ignoring an unchanged duration stops it from cycling.
        rentalDurationPresenter.localStateData.observe(viewLifecycleOwner) { newState ->
            if (newState != null) {
                parentPresenter.setRentalDuration(newState)
            }
        }
    }

    private fun setListeners() {
        // Position 0 maps to the indefinitely option, 1 to a few months and 2 to a month, the same
        // order given to the adapter.
        binding.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            rentalDurationPresenter.durationSelected(rentalDurationOptions[position])
        }

        binding.priceBannerContainer.button.setOnClickListener {
            parentPresenter.onNextClickedFromDurationScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.autoCompleteTextView.setAdapter(ArrayAdapter(
            requireContext(),
            R.layout.dropdown_popup_menu_item,
            rentalDurationOptions
        ))
        // Prefills the field from the parent's current state before the observers attach; a null
        // or blank duration leaves it empty.
        parentPresenter.reservationStateData.value?.rentalDuration?.takeIf { !it.isNullOrBlank() }?.let {
            binding.autoCompleteTextView.setText(it, false)
        }

        setObservers()
        setListeners()

        // Built once from the state present at view creation; later price changes do not refresh
        // the banner.
        setupBottomBanner(parentPresenter.reservationStateData.value?.monthlyPaymentInfo)
    }

    private fun setupBottomBanner(monthlyPaymentInfo: MonthlyPaymentInfo?) {
        // With null payment info nothing here runs, and the banner keeps its layout defaults.
        monthlyPaymentInfo?.let { paymentInfo ->
            binding.priceBannerContainer.button.text = getString(R.string.next)
            // hasFMD picks between two layouts: a first-month price plus a later monthly price, or
            // a single per-month price.
            binding.priceBannerContainer.monthlyPriceNoDiscount.isVisible = !paymentInfo.hasFMD()
            binding.priceBannerContainer.discountedPrice.isVisible = paymentInfo.hasFMD()
            binding.priceBannerContainer.monthlyPriceAfterDiscount.isVisible = paymentInfo.hasFMD()
            if (paymentInfo.hasFMD()) {
                // The first-month amount uses Subhead1 in green_60, followed by " first month" in
                // Body3 in green_70.
                binding.priceBannerContainer.discountedPrice
                    .text = Spanny(paymentInfo.firstMonthPayment, TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_60_dynamic)))
                    .append(" first month", TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_70_dynamic)))
                binding.priceBannerContainer.monthlyPriceAfterDiscount.text = getString(R.string.month_after_that, paymentInfo.paymentAfterFirstMonth)
            } else {
                // Without the discount, the amount in Subhead1 is followed by " / month" in Body3,
                // with no color spans.
                binding.priceBannerContainer.monthlyPriceNoDiscount.text = Spanny(paymentInfo.firstMonthPayment, TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1))
                    .append(" / month", TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3))
            }
        }
    }
}

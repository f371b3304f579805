/*
 * Shows the checkout step where a start date is chosen, joining an activity-scoped checkout
 * presenter with a screen-scoped start-date presenter. A date picked through the button goes to
 * the local presenter, and its state change is forwarded to the parent. Parent state changes flow
 * back into the local presenter and into the button label. The local enabled flag drives the
 * banner button, which asks the parent to move to the duration page. Injection in onCreate must
 * come before any presenter access, since both delegates read the injected factory.
 */
package com.gardarel.checkout.startdate

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.binaryfork.spanny.Spanny
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.checkout.MonthlyPaymentInfo
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutPresenter
import com.gardarel.checkout.databinding.FragmentReservationStartDateBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenCOStartDate
import com.gardarel.utils.ui.transformIntoDatePicker
import dagger.android.support.AndroidSupportInjection
import org.joda.time.DateTime
import javax.inject.Inject

class ReservationStartDateFragment : Fragment() {
  private lateinit var binding: FragmentReservationStartDateBinding
  val parentPresenter by activityViewModels<ReservationCheckoutPresenter> { factory }
  private val startDatePresenter by viewModels<StartDatePresenter> { factory }
  @Inject lateinit var logger: NeighborLogger
  @Inject lateinit var factory: ViewModelProvider.Factory
  @Inject lateinit var appCoordination: AppCoordination

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before the view exists, so the factory is set before onViewCreated first touches either
    // lazy presenter delegate.
    AndroidSupportInjection.inject(this)
  }

  override fun onResume() {
    super.onResume()
    logger.logScreenView(ScreenCOStartDate)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentReservationStartDateBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeLiveData()
    initializePage()
  }

  private fun initializePage() {
    binding.datePickerBtn.transformIntoDatePicker(
        requireContext(),
        null,
        DateTime(startDatePresenter.localStateData.value?.startDate?.first),
        parentPresenter.minDate,
        parentPresenter.maxDate) {
          startDatePresenter.startDateEntered(it)
        }

    binding.priceBannerContainer.button.setOnClickListener {
      parentPresenter.navigateToDurationPage()
    }
    // Reads the parent's current payment info once at setup; a null value leaves the banner views
    // as laid out.
    setupBottomBanner(parentPresenter.reservationStateData.value?.monthlyPaymentInfo)
  }

  private fun observeLiveData() {
    startDatePresenter.localStateData.observe(
        viewLifecycleOwner,
        Observer {
          // Fires on every local state change, including copies of the parent's state taken in
          // onCheckoutStateUpdated, and forwards each one to the parent.
          it?.let {
            // Start date has been changed
            parentPresenter.onStartDateSelected(it)
          }
        })

    parentPresenter.reservationStateData.observe(
        viewLifecycleOwner,
        Observer { newState ->
          startDatePresenter.onCheckoutStateUpdated(newState)
          // The pair's second value is the label text, in the MMMM dd, yyyy form built by
          // startDateEntered.
          newState.startDate?.second?.let { binding.datePickerBtn.text = it }
          // A state with no current step closes this screen by finishing its activity.
          if (newState.currentStep == null) {
            requireActivity().finish()
          }
        })

    startDatePresenter.nextButtonEnabled.observe(
        viewLifecycleOwner,
        Observer {
          binding.priceBannerContainer.button.isEnabled = it
        })
  }

  /**
   * Shows either the single monthly price or, when hasFMD is true, the green first-month price
   * plus the later monthly price; the visibility flags make exactly one of these layouts visible.
   */
  private fun setupBottomBanner(monthlyPaymentInfo: MonthlyPaymentInfo?) {
    monthlyPaymentInfo?.let { monthlyPaymentInfo ->
      binding.priceBannerContainer.monthlyPriceNoDiscount.visibility =
          if (!monthlyPaymentInfo.hasFMD()) View.VISIBLE else View.GONE

      binding.priceBannerContainer.discountedPrice.visibility =
          if (monthlyPaymentInfo.hasFMD()) View.VISIBLE else View.GONE
      binding.priceBannerContainer.monthlyPriceAfterDiscount.visibility =
          if (monthlyPaymentInfo.hasFMD()) View.VISIBLE else View.GONE

      if (monthlyPaymentInfo.hasFMD()) {
        binding.priceBannerContainer.discountedPrice.text =
            Spanny(
                    monthlyPaymentInfo.firstMonthPayment,
                    TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1),
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_60_dynamic)))
                .append(
                    " first month",
                    TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3),
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_70_dynamic)))
        binding.priceBannerContainer.monthlyPriceAfterDiscount.text =
            getString(
                R.string.month_after_that,
                monthlyPaymentInfo.paymentAfterFirstMonth,
            )
      } else {
        binding.priceBannerContainer.monthlyPriceNoDiscount.text =
            Spanny(
                monthlyPaymentInfo.firstMonthPayment,
                TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1))
                .append(
                    " / month",
                    TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3),
                )
      }
    }
  }
}

/*
 * Collects a free-text storage inventory during reservation checkout and keeps it in step across
 * the text field, a fragment-scoped RentalStoragePresenter and the activity-scoped
 * ReservationCheckoutPresenter. Typed text goes through storageEntered into localStateData. That
 * observer pushes it to the parent with setRentalStorage and writes it back to the field only when
 * it differs. Each reservationStateData update is forwarded to onCheckoutStateUpdated, and the
 * Next button hands control to the parent presenter. Injection must finish in onCreate before
 * either presenter is read, because both delegates build their view models with the injected
 * factory.
 */
package com.gardarel.checkout.rentalstorage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.binaryfork.spanny.Spanny
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.checkout.MonthlyPaymentInfo
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutPresenter
import com.gardarel.checkout.databinding.FragmentLongNoteFormBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenCOStorageInventory

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ReservationCheckoutStorageInventoryFragment : Fragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordination: AppCoordination

    private lateinit var binding: FragmentLongNoteFormBinding

    /**
     * Shared with the hosting activity, so values set here stay visible to the activity and any
     * fragment that asks for the same activity-scoped presenter.
     */
    private val parentPresenter by activityViewModels<ReservationCheckoutPresenter> { factory }

    /**
     * Created lazily on first access and scoped to this fragment's lifetime.
     */
    val rentalStoragePresenter by viewModels<RentalStoragePresenter> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches the presenters, because their delegates read factory on
        // first use.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenCOStorageInventory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLongNoteFormBinding.inflate(inflater, container, false)
        lifecycleActivity?.title = getString(R.string.checkout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setComponentChangeListeners()
        // Runs after the text listener is attached, so the setText here does reach onTextChanged,
        // but that call is skipped there because the text already equals the stored value.
        initializePage()
    }

    private fun initializePage() {
        binding.priceBannerContainer.button.text = getString(R.string.next)
        // Missing or blank stored text, such as null or "  ", leaves Next disabled until
        // nextButtonEnabled emits.
        binding.priceBannerContainer.button.isEnabled = !rentalStoragePresenter.localStateData.value?.rentalStorage.isNullOrBlank()

        if (!rentalStoragePresenter.localStateData.value?.rentalStorage.isNullOrBlank()) {
            // The !! holds because the blank check just above already proved the value and its
            // text non-null.
            binding.body.setText(rentalStoragePresenter.localStateData.value!!.rentalStorage)
        }

        binding.storageHelperTv.text = rentalStoragePresenter.subtitle

        // Reads only the current snapshot; the reservationStateData observer does not call this,
        // so later price changes do not redraw the banner.
        setupBottomBanner(parentPresenter.reservationStateData.value?.monthlyPaymentInfo)

        binding.body.hint = getString(R.string.inventory_hint)
    }

    private fun observeLiveData() {
        parentPresenter.reservationStateData.observe(viewLifecycleOwner) {
            rentalStoragePresenter.onCheckoutStateUpdated(it)
        }

        rentalStoragePresenter.localStateData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Every non-null local state is copied to the parent, including states that came
                // from the user's own typing.
                parentPresenter.setRentalStorage(it)

                /* only update user-entered text when its value was actually modified */
                if (!it.rentalStorage.isNullOrBlank() &&
                    it.rentalStorage != binding.body.text.toString()
                ) {
                    // The inequality guard keeps this from echoing: setText fires onTextChanged,
                    // which now sees matching text and does not call storageEntered again. Blank
                    // values never clear the field.
                    binding.body.setText(it.rentalStorage)
                    // setText resets the cursor, so it is moved to the end; a null text gives
                    // position 0.
                    binding.body.setSelection(binding.body.text?.length ?: 0)
                }
            }
        }

        rentalStoragePresenter.nextButtonEnabled.observe(viewLifecycleOwner) {
            binding.priceBannerContainer.button.isEnabled = it
        }

        rentalStoragePresenter.title.observe(viewLifecycleOwner) {
            binding.title.text = it
        }
    }

    private fun setComponentChangeListeners() {
        binding.body.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                /* nothing to do here */
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* nothing to do here */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* only update value when user text actually changed */
                if (s.toString() != rentalStoragePresenter.localStateData.value?.rentalStorage) {
                    rentalStoragePresenter.storageEntered(s.toString())
                }
            }
        })

        binding.priceBannerContainer.button.setOnClickListener {
            parentPresenter.handleStorageNextButton()
        }
    }

    private fun setupBottomBanner(monthlyPaymentInfo: MonthlyPaymentInfo?) {
        // A null info leaves the banner untouched, keeping the button text set in initializePage.
        monthlyPaymentInfo?.let { monthlyPaymentInfo ->
            binding.priceBannerContainer.button.text = getString(R.string.next)
            // The two layouts exclude each other: without FMD only the plain monthly price shows;
            // with FMD the first-month price and the later monthly price show instead.
            binding.priceBannerContainer.monthlyPriceNoDiscount.isVisible = !monthlyPaymentInfo.hasFMD()
            binding.priceBannerContainer.discountedPrice.isVisible = monthlyPaymentInfo.hasFMD()
            binding.priceBannerContainer.monthlyPriceAfterDiscount.isVisible = monthlyPaymentInfo.hasFMD()

            if (monthlyPaymentInfo.hasFMD()) {
                // For a firstMonthPayment of "$10" this reads "$10 first month", with the amount
                // in the larger green Subhead1 style and the suffix in the darker green body
                // style.
                binding.priceBannerContainer.discountedPrice.text =
                    Spanny(
                        monthlyPaymentInfo.firstMonthPayment,
                        TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.green_60_dynamic
                            )
                        )
                    ).append(
                        " first month",
                        TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.green_70_dynamic
                            )
                        )
                    )

                binding.priceBannerContainer.monthlyPriceAfterDiscount.text = getString(
                    R.string.month_after_that,
                    monthlyPaymentInfo.paymentAfterFirstMonth
                )
            } else {
                // For a firstMonthPayment of "$50" this reads "$50 / month", with only the amount
                // in the larger Subhead1 style.
                binding.priceBannerContainer.monthlyPriceNoDiscount.text = Spanny(
                    monthlyPaymentInfo.firstMonthPayment,
                    TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1)
                ).append(
                    " / month",
                    TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3)
                )
            }
        }
    }
}

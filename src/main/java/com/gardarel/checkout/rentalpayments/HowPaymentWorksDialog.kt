/*
 * Shows a dialog that explains payments, with a body built from four string resources in order.
 * The got-it button and the close icon both dismiss it. Only the second part is styled, bold and
 * colored. A custom rounded theme replaces the default dialog style.
 */
package com.gardarel.checkout.rentalpayments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.gardarel.checkout.R
import com.gardarel.checkout.databinding.HowPaymentsWorkDialogBinding

class HowPaymentWorksDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HowPaymentsWorkDialogBinding.inflate(inflater)
        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        binding.tvBody.text = prepareBodyText()
        return binding.root
    }
    /**
     * Both span starts are taken from length before part two is appended, and the spans end at
     * length right after it, so they cover exactly part two. Because of INCLUSIVE_EXCLUSIVE, the
     * later appends at the end fall outside the spans and stay plain. The SpannedString wrapper
     * gives an immutable copy.
     */
    private fun prepareBodyText(): SpannedString = SpannedString(SpannableStringBuilder().apply {
        append(
            resources.getString(
                R.string.how_payments_work_body_part1
            )
        )
        val bold = StyleSpan(Typeface.BOLD)
        val boldPosStart = length
        // requireContext throws if the fragment is detached; here it runs from onCreateView, while
        // attached.
        val color = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.green_70_dynamic
            )
        )
        val colorStart = length
        append(
            resources.getString(
                R.string.how_payments_work_body_part2
            )
        )
        setSpan(color, colorStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(bold, boldPosStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        append(
            resources.getString(
                R.string.how_payments_work_body_part3
            )
        )
        append(
            resources.getString(
                R.string.how_payments_work_body_part4
            )
        )
    })
    /**
     * Overrides the dialog theme with the rounded alert style.
     */
    override fun getTheme(): Int = R.style.MaterialAlertDialog_rounded
}

/*
 * Shows the phone-number entry step, bound to an activity-scoped view model whose validation state
 * goes to a handler given this fragment. The header comes from one string resource. Two scans over
 * that text give every occurrence of a second string a bold text appearance and a theme colour.
 * Each resume logs ReservationItem as the current screen, and the toolbar gets a back arrow and
 * the enter-your-number title.
 */
package com.gardarel.profile.edit.flow.steps.phone

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.Logger
import app.binding3.ConfirmFormBindingBase
import app.profile.phone.ProfilePhoneEntryStateHandler
import app.profile.phone.ProfilePhoneEntryViewModel
import dagger.android.support.AndroidSupportInjection
import text.StyledTextBuilder
import com.gardarel.js.R
import io.ReservationItem
import androidx.appcompat.app.AppCompatActivity
import android.text.Spanned
import javax.inject.Inject
import animation.resolveThemeColor
import animation.setupToolbar

class ProfilePhoneEntryFragment : Fragment() {


    @Inject
    lateinit var logger: Logger

    private val viewModel: ProfilePhoneEntryViewModel by activityViewModels()
    lateinit var binding: ConfirmFormBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.profile_phone_entry_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(ReservationItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.validationState.observe(
            viewLifecycleOwner,
            ProfilePhoneEntryStateHandler(this)
        )

        // The header's characters never change below; only spans are added, so positions found by
        // indexOf stay valid across both loops.
        val errorFormat = getString(R.string.phoneEntryHeader)
        val span = StyledTextBuilder(errorFormat)
        val first = getString(R.string.safe_community)

        // Bold every occurrence of the phrase in the header
        var scanner = 0
        // indexOf searches from scanner and returns -1 once no later match exists, which ends the
        // loop. For example, a 14-character phrase found at 5 is styled from 5 to 19, and the next
        // search starts at 19, so overlapping matches are skipped.
        while (scanner != -1) {
            scanner =
                span.toString().indexOf(first, scanner)
            if (scanner != -1) {
                val weight =
                    TextAppearanceSpan(context, R.style.NeighborAppText_TextSMBold)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the match
                // from taking on the style.
                span.setSpan(weight, scanner, scanner + first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                scanner += first.length
            }
        }

        // Colour every occurrence of the phrase in the header
        val formats = getString(R.string.safe_community)
        // Without this reset, scanner would still be -1 from the first loop, and the colour loop
        // would not run at all.
        scanner = 0
        while (scanner != -1) {
            scanner =
                span.toString().indexOf(formats, scanner)
            if (scanner != -1) {
                val colour =
                    requireContext().resolveThemeColor(R.color.black_dynamic)
                val style = ForegroundColorSpan(colour)
                span.setSpan(style, scanner, scanner + formats.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                scanner += formats.length
            }
        }
        // Assigned only after both passes, so the header appears with every span already in place.
        binding.headerView.text = span
        (activity as? AppCompatActivity)?.setupToolbar(
            R.drawable.ic_round_arrow_back_24,
            R.string.enter_your_number
        )
    }
}

/*
 * Renders one Epoxy row of a listing questionnaire where the owner types a base price, can tap a
 * recommended price, and sees what renters pay. bind seeds the price field and swaps a fresh
 * TextWatcher in for the one stored on the ViewHolder, so each edit reaches onPriceChanged. It
 * also styles the extra texts. The ViewHolder keeps that watcher between binds, which is why the
 * old one is removed before any text is set. equals and hashCode take in only the recommended
 * price and the renter payment, so Epoxy rebinds the row when those change.
 */
package com.gardarel.listings.questionnaire.price

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import android.view.animation.AccelerateInterpolator
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.binaryfork.spanny.Spanny
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqBasePriceInquiryWithRecommendationBinding
import com.gardarel.utils.DecimalDigitsInputFilter
import com.gardarel.utils.toColorInt
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQBasePriceWithRecommendationHolder(
    private val currentPrice: String?,
    private val recommendedPrice: Int?,
    private val renterPayment: String?,
    private val onPriceChanged: (String) -> Unit
) : EpoxyModelWithHolder<LQBasePriceWithRecommendationHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) = with(holder.binding) {
        super.bind(holder)
        // Detaching the previous watcher first keeps the seeding below from echoing back through
        // onPriceChanged.
        holder.priceWatcher?.let { priceEt.removeTextChangedListener(it) }

        // Replaces the holder's decimal-only filter on every bind and adds a seven-character cap,
        // so "12345.67" is rejected while "1234.56" fits.
        priceEt.filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(maxDecimalDigits = 2), InputFilter.LengthFilter(7))

        // Seeds only an empty field, so text typed earlier survives rebinds: with "150" entered
        // and currentPrice "200", nothing changes.
        if (priceEt.text.isNullOrBlank() && priceEt.text.toString() != currentPrice) {
            priceEt.setText(currentPrice ?: "")
            priceEt.setSelection(priceEt.text?.length ?: 0)
        }

        holder.priceWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                /* no-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports the whole field text after each edit, including an empty string once the
                // field is cleared.
                s?.toString()?.let { onPriceChanged(it) }
            }
        }.also { priceEt.addTextChangedListener(it) }

        // Show recommended price if available
        if (recommendedPrice == null) {
            recommendedPriceTv.isVisible = false
        } else {
            recommendedPriceTv.isVisible = true
            recommendedPriceTv.text =
                holder.context.getString(R.string.recommended_price, recommendedPrice)
            // Set click listener to set the recommended price
            recommendedPriceTv.setOnClickListener {
                // The new watcher is attached by now, so this also sends the value to
                // onPriceChanged, e.g. 120 as "120".
                priceEt.setText(recommendedPrice.toString())
                priceEt.setSelection(priceEt.text?.length ?: 0)
            }
        }

        // Show renter payment info if available
        val renterPayment = this@LQBasePriceWithRecommendationHolder.renterPayment

        val showRenterPayments = !renterPayment.isNullOrBlank()

        tvRenterPays.apply {
            // Fading alpha rather than toggling visibility keeps the view's layout space in both
            // states.
            animate()
                .alpha(if (showRenterPayments) 1f else 0f)
                .setDuration(300L)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }

        if (showRenterPayments) {
            val context = root.context
            // Builds the label and the amount as two spans with different text styles but the same
            // colour.
            tvRenterPays.text =
                Spanny(
                    root.resources.getString(R.string.renters_pay),
                    TextAppearanceSpan(context, R.style.NeighborAppText_Subhead3),
                    ForegroundColorSpan(R.color.black_dynamic.toColorInt(context))
                ).append(
                    " $renterPayment",
                    TextAppearanceSpan(context, R.style.NeighborAppText_Body3),
                    ForegroundColorSpan(R.color.black_dynamic.toColorInt(context))
                )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQBasePriceWithRecommendationHolder
        // currentPrice and onPriceChanged are left out, so a change in only those counts as equal
        // for Epoxy's diff.
        return recommendedPrice == other.recommendedPrice &&
                renterPayment == other.renterPayment
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommendedPrice?.hashCode() ?: 0)
        result = 31 * result + (renterPayment?.hashCode() ?: 0)
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.lq_base_price_inquiry_with_recommendation

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // Held here so the next bind of this holder can find and detach it.
        var priceWatcher: TextWatcher? = null

        val binding by lazy {
            LqBasePriceInquiryWithRecommendationBinding.bind(view).apply {
                priceEt.apply {
                    filters = arrayOf<InputFilter>(
                        DecimalDigitsInputFilter(
                            maxDecimalDigits = 2
                        )
                    )
                }
            }
        }
    }
}

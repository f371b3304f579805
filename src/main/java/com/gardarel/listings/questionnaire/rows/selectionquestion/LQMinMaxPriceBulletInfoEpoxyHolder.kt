/*
 * Shows one list row that states a price range as a bullet sentence, with both prices in a heavier
 * subhead style. The two strings are formatted into a string resource. Each price is then found in
 * the result and styled, and the spanned text goes into the row's text view. Equality and hash
 * combine the base model's values with the two prices, and the list uses them to decide whether a
 * row must be rebound.
 */
package com.gardarel.listings.questionnaire.rows.selectionquestion

import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.binaryfork.spanny.Spanny
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqMinMaxPriceBulletInfoBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQMinMaxPriceBulletInfoEpoxyHolder(
    private val minPrice: String,
    private val maxPrice: String,
    @DrawableRes private val bulletIconRes: Int
) : EpoxyModelWithHolder<LQMinMaxPriceBulletInfoEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_min_max_price_bullet_info

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding

        val spanny = Spanny(
            holder.context.getString(R.string.lq_base_price_bullet_range, minPrice, maxPrice)
        )
        // Each price is searched for in the sentence after formatting, so the style lands wherever
        // the resource put it, e.g. on "$10" and "$20" in the formatted range.
        spanny.findAndSpan(minPrice) {
            TextAppearanceSpan(holder.context, R.style.NeighborAppText_Subhead3)
        }
        spanny.findAndSpan(maxPrice) {
            TextAppearanceSpan(holder.context, R.style.NeighborAppText_Subhead3)
        }
        binding.basePriceRecommendation.text = spanny
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + minPrice.hashCode()
        result = 31 * result + maxPrice.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQMinMaxPriceBulletInfoEpoxyHolder

        return minPrice == other.minPrice && maxPrice == other.maxPrice
    }

    class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is made once per holder on first use, so the holder's view must already be
         * set by then.
         */
        val binding by lazy { LqMinMaxPriceBulletInfoBinding.bind(view) }
    }
}

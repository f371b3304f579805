package com.gardarel.listings.questionnaire.rows

import android.view.View
import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqBulletInfoItemBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Epoxy holder class that binds to lq_bullet_info_item.xml layout,
 * used to set up the UI of bullet info items only, generic to use for app-wide.
 *
 */
class LQBulletInfoEpoxyHolder(val data: BulletInfoData) : EpoxyModelWithHolder<LQBulletInfoEpoxyHolder.ViewHolder>() {

    /**
     * Holds all information needed to use and bind the bullet info item to the epoxy model
     * @param titleRes The resource id for the title R.string
     * @param bodyTextRes The resource id for the body text R.string
     * @param titleIconRes The resource id for the icon image before the title
     * @param ctaButtonIcon Icon for the CTA Button
     * @param ctaButtonTextRes Resource id for the CTA Button Text
     * @param ctaClickAction Click action Function for the CTA Button
     * @param footerStatusIcon Icon for the Footer Status Text
     * @param footerStatusText Resource String for the Footer Status
     * @param footerStatusColor Color Res for the Footer Status
     */
    data class BulletInfoData(
        @StringRes val titleRes: Int,
        @StringRes val bodyTextRes: Int,
        @DrawableRes val titleIconRes: Int,
        @DrawableRes val ctaButtonIcon: Int? = null,
        @StringRes val ctaButtonTextRes: Int? = null,
        val ctaClickAction: (() -> Unit)? = null,
        @DrawableRes val footerStatusIcon: Int? = null,
        @StringRes val footerStatusText: Int? = null,
        @ColorRes val footerStatusColor: Int = R.color.green_70,
    )

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.view.resources
        holder.binding.apply {
            bulletIcon.setImageResource(data.titleIconRes)
            tvTitle.setText(data.titleRes)
            tvDesc.setText(data.bodyTextRes)

            // The button is shown only when both the text and the click action are set; a row with
            // just one of them hides it.
            if (data.ctaButtonTextRes != null && data.ctaClickAction != null) {
                btnCta.visibility = View.VISIBLE
                if (data.ctaButtonIcon != null) {
                    btnCta.setIconResource(data.ctaButtonIcon)
                } else {
                    // Holders are reused across rows, so the icon is cleared explicitly; otherwise
                    // an earlier row's icon would stay.
                    btnCta.icon = null
                }
                btnCta.setText(data.ctaButtonTextRes)

                btnCta.setOnClickListener { data.ctaClickAction.invoke() }
            } else {
                btnCta.visibility = View.GONE
            }

            if (data.footerStatusText != null) {
                tvStatus.visibility = View.VISIBLE
                // One resolved color tints both the status icon and the status text.
                val color = ContextCompat.getColor(root.context, data.footerStatusColor)
                // A resource id of 0 removes the drawable, so a null icon also clears one left by
                // an earlier bind. Only the start position is ever set.
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(data.footerStatusIcon ?: 0, 0, 0, 0)
                // Positions with no drawable are null and are skipped.
                tvStatus.compoundDrawables.forEach {
                    it?.setTint(color)
                }
                tvStatus.setText(data.footerStatusText)
                tvStatus.setTextColor(color)
            } else {
                tvStatus.visibility = View.GONE
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQBulletInfoEpoxyHolder

        // The data class compares every field, including ctaClickAction. Lambdas compare by
        // identity, so a model built with a new lambda is unequal.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Kept in step with equals: both cover the parent state plus data.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int {
        return R.layout.lq_bullet_info_item
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {

        // Lazily bind the binding variable to the view here, so that the binding is created when first called, and only once
        val binding: LqBulletInfoItemBinding by lazy { LqBulletInfoItemBinding.bind(view) }
    }
}

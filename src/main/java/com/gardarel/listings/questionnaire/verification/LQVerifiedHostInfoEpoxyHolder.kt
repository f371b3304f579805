/*
 * Binds one host profile row into a verification summary card: the avatar, the public name, and
 * three verification rows whose text and icon colours switch between green and gray shades. Epoxy
 * creates the holder, whose view binding is built lazily, and then calls bind with the row passed
 * to the constructor. equals and hashCode include that row, so a change in the row data makes
 * Epoxy treat the model as changed and bind it again.
 */
package com.gardarel.listings.questionnaire.verification

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.gardarel.js.R
import com.gardarel.listings.databinding.LqVerifiedHostInfoBinding
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model showing the host's avatar and public name together with the email, phone and
 * government ID verification rows. The "almost there" hint is shown while the ID is not verified.
 */
class LQVerifiedHostInfoEpoxyHolder(
    private val data: VerificationRow.HostProfileRow
) : EpoxyModelWithHolder<LQVerifiedHostInfoEpoxyHolder.LQVerifiedHostInfoHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_verified_host_info

    /**
     * The holder is created empty; its views are only reached through the lazy binding once bind
     * runs.
     */
    override fun createNewHolder(parent: ViewParent): LQVerifiedHostInfoHolder = LQVerifiedHostInfoHolder()

    override fun bind(holder: LQVerifiedHostInfoHolder) {
        holder.views.apply {
            avatarView.setInitialsAndUrl(data.initials, data.currentPhotoUrl)
            tvPublicName.text = data.publicName
            // Each of the three rows is styled by the same helper, so verified and unverified rows
            // differ only in their colours.
            applyVerifiedStyle(tvEmailVerified, data.emailVerified)
            applyVerifiedStyle(tvPhoneVerified, data.phoneVerified)
            applyVerifiedStyle(tvGovtIdVerified, data.idVerified)
            // GONE rather than INVISIBLE, so the hint takes no space once the ID is verified.
            tvAlmostThere.visibility = if (data.idVerified) View.GONE else View.VISIBLE
        }
    }

    class LQVerifiedHostInfoHolder : BaseEpoxyHolder() {
        /**
         * The binding is made on first access and then reused, so it must not be read before the
         * holder has its view.
         */
        val views by lazy { LqVerifiedHostInfoBinding.bind(view) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base model's comparison is checked first, then the row data.
        if (!super.equals(other)) return false

        other as LQVerifiedHostInfoEpoxyHolder

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    companion object {
        /**
         * A verified row gets green text and a green icon tint; an unverified row gets gray shades
         * for both.
         */
        fun applyVerifiedStyle(view: MaterialTextView, verified: Boolean) {
            val context: Context = view.context
            val textColor: Int = ContextCompat.getColor(
                context,
                if (verified) R.color.green_70_dynamic else R.color.gray_50_dynamic
            )
            val drawableIconTint = ContextCompat.getColor(
                context,
                if (verified) R.color.green_40_dynamic else R.color.gray_30_dynamic
            )
            view.setTextColor(textColor)
            // The relative drawables come as start, top, end and bottom, and empty slots are null,
            // so the safe call skips them; SRC_ATOP recolours only the drawn pixels of each icon.
            view.compoundDrawablesRelative.forEach { drawable ->
                drawable?.colorFilter = PorterDuffColorFilter(drawableIconTint, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}

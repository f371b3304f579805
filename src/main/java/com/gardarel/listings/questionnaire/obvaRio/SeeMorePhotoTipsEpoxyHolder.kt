/*
 * An Epoxy model for a single row whose button forwards each tap to the callback passed in at
 * construction.
 */
package com.gardarel.listings.questionnaire.obvaRio

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.SeeMorePhotoTipsBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SeeMorePhotoTipsEpoxyHolder(
    val onMoreTipsClicked: () -> Unit
) : EpoxyModelWithHolder<SeeMorePhotoTipsEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.binding.btnMoreTips.setOnClickListener {
            onMoreTipsClicked()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.see_more_photo_tips

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // Created lazily from the holder's view on first use, then reused for later binds of the
        // same holder.
        val binding by lazy { SeeMorePhotoTipsBinding.bind(view) }
    }
}

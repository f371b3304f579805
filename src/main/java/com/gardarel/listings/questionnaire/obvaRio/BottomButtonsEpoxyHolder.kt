/*
 * Epoxy model showing two buttons, add photos and skip, whose taps call the matching constructor
 * lambda; the holder finds both buttons by id, and bind attaches their listeners.
 */
package com.gardarel.listings.questionnaire.obvaRio

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class BottomButtonsEpoxyHolder(
    private val onClickAddPhotos: () -> Unit,
    private val onClickSkip: () -> Unit,
) : EpoxyModelWithHolder<BottomButtonsEpoxyHolder.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Listeners are set on every bind, so a recycled view runs this model's callbacks, not
        // those of the model that used it before.
        holder.addPhotosBtn.setOnClickListener { onClickAddPhotos.invoke() }
        holder.skipBtn.setOnClickListener { onClickSkip.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_bottom_buttons_with_text

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val addPhotosBtn: MaterialButton by bind(R.id.btnAddPhotos)
        val skipBtn: MaterialButton by bind(R.id.btnSkip)
    }
}

/*
 * Epoxy model that shows one string-resource title in a section header layout, setting it on the
 * holder's TextView during bind. Equality and hash add titleRes to the base model's values, so two
 * headers with the same resource compare equal.
 */
package com.gardarel.profile.tab

import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ProfileTabSectionHeaderEpoxyModel(
    @StringRes
    private val titleRes: Int
) : EpoxyModelWithHolder<ProfileTabSectionHeaderEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.profile_section_header_model

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.tvTitle.setText(titleRes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Base equality is checked first, so models that differ in Epoxy's own state never compare
        // equal on the title alone.
        if (!super.equals(other)) return false

        other as ProfileTabSectionHeaderEpoxyModel

        return titleRes == other.titleRes
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + titleRes
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvTitle by bind<TextView>(R.id.tvSectionTitle)
    }
}

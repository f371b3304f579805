/*
 * Epoxy list row for one notification category, showing its title with an SMS switch and a push
 * switch. Toggling either switch reports the medium and its new state through the supplied
 * callback.
 */
package com.gardarel.profile.edit

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.profile.databinding.LayoutCategorySettingsBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class CategorySettingsEpoxyModel(
    val title: String,
    private val subtitle: String,
    private val smsEnabled: Boolean,
    private val pushEnabled: Boolean,
    private val function: (Medium, Boolean) -> Unit
) : EpoxyModelWithHolder<CategorySettingsEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_category_settings

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.title.text = title
        // Listeners from a previous bind are cleared before isChecked is set. Otherwise, restoring
        // the state of a recycled row would fire the old row's callback.
        holder.binding.smsSwitch.setOnCheckedChangeListener(null)
        holder.binding.pushSwitch.setOnCheckedChangeListener(null)
        holder.binding.smsSwitch.isChecked = smsEnabled
        holder.binding.pushSwitch.isChecked = pushEnabled

        holder.binding.smsSwitch.setOnCheckedChangeListener { _, checked ->
            function(Medium.SMS, checked)
        }
        holder.binding.pushSwitch.setOnCheckedChangeListener { _, checked ->
            function(Medium.PUSH, checked)
        }
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // The binding is created on first access and then reused for every later bind of this
        // holder.
        val binding by lazy { LayoutCategorySettingsBinding.bind(view) }
    }
}

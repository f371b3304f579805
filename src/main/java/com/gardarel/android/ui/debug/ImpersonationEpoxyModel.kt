/*
 * Renders one debug row for impersonation, with a switch, a user id field and an apply button, all
 * driven from the item's state and flags. Each bind reads the item again and installs listeners
 * that wrap this model. It also swaps the holder's single text watcher, so a recycled row reports
 * keystrokes only for the item it now shows. Equality includes the item, so Epoxy's diffing
 * rebinds the row when the item changes.
 */
package com.gardarel.android.ui.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import androidx.core.view.isVisible
import com.gardarel.js.databinding.LayoutImpersonationEpoxyModelBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import app.ui.bridge.DebugOnClickListener
import app.ui.bridge.ToggleChangeListener

class ImpersonationEpoxyModel(val item: DebugItem.ImpersonationOption) :
    EpoxyModelWithHolder<ImpersonationEpoxyModel.ImpersonationHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_impersonation_epoxy_model
    override fun createNewHolder(parent: ViewParent): ImpersonationHolder = ImpersonationHolder()

    /**
     * The javaClass check rejects subclasses, super.equals compares the base model's own state,
     * and the item comparison decides the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as ImpersonationEpoxyModel
        return item == other.item
    }

    /**
     * Combines the same two parts that equals compares, so models that are equal also have equal
     * hash codes.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + item.hashCode()

    override fun bind(holder: ImpersonationHolder) {
        val binding = holder.binding

        with(binding.switchImpersonate) {
            // The switch is on for any Impersonated state, even one whose userId is null.
            isChecked = item.selectedImpersonationSetting is ImpersonationState.Impersonated
            setOnCheckedChangeListener(ToggleChangeListener(this@ImpersonationEpoxyModel))
        }

        with(binding.tilUserId) {
            isVisible = item.showUserIdInput
        }

        with(binding.etUserId) {
            // The watcher that the last bind added goes before the text is set, so only this
            // item's watcher reports keystrokes.
            holder.textWatcher?.let { removeTextChangedListener(it) }
            // For Unimpersonated the field's current text is left as it is.
            if (item.selectedImpersonationSetting is ImpersonationState.Impersonated) {
                // Impersonated(null) gives an empty string and Impersonated(42) gives "42".
                val userIdText = item.selectedImpersonationSetting.userId?.toString().orEmpty()
                // Only replace the input when it differs from the stored user id.
                if (text.toString() != userIdText) {
                    // The old watcher was removed above, so this programmatic change does not call
                    // onUserIdUpdated.
                    setText(userIdText)
                }
            }
            holder.textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text that is not a whole Int, such as "", "12a" or a number past Int range,
                    // reports null.
                    item.onUserIdUpdated.invoke("$s".toIntOrNull())
                }
            }.also { addTextChangedListener(it) }
        }

        with(binding.btnApply) {
            isVisible = item.showApplyButton
            setOnClickListener(DebugOnClickListener(this@ImpersonationEpoxyModel))
            isEnabled = item.enableApplyButton
        }
    }

    inner class ImpersonationHolder : BaseEpoxyHolder() {
        /**
         * Created from the holder's view on first use and then reused by every later bind.
         */
        val binding: LayoutImpersonationEpoxyModelBinding by lazy { LayoutImpersonationEpoxyModelBinding.bind(view) }
        /**
         * Holds the watcher last added to etUserId so the next bind can remove it, and is null
         * before the first bind.
         */
        var textWatcher: TextWatcher? = null
    }
}

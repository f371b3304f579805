/*
 * Epoxy model that binds an EnvironmentItem onto the environment selection layout. It checks the
 * radio button that matches the item's environment, forwards radio changes to the item's
 * onEnvironmentChanged, and shows the restart button only when the item asks for it. Views are
 * reached through a lazily created view binding in Holder. Equality and hashing include the item,
 * so Epoxy treats a model with a different item as changed.
 */
package com.gardarel.android.ui.debug

import android.view.View
import android.view.ViewParent
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.bridge.RadioSelectionListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import ui.epoxy.BaseEpoxyHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.DebugEnvironmentSelectionBinding
import environment.AppEnvironment

class EnvironmentSelectionModel(val item: DebugItem.EnvironmentItem) :
    EpoxyModelWithHolder<EnvironmentSelectionModel.Holder>() {

    override fun bind(holder: Holder) {
        // Default selection
        item.environment.let {
            if (it == AppEnvironment.DebugAppEnvironment) {
                // Only the debug and release environments have buttons; any other environment
                // leaves the group's check state as it was.
                holder.rbStage.isChecked = true
            } else if (it == AppEnvironment.ReleaseAppEnvironment){
                holder.rbLive.isChecked = true
            }
        }

        // RadioSelectionListener gets the holder and reports an AppEnvironment, which is passed
        // straight to the item's callback.
        holder.rgGroup.setOnCheckedChangeListener(RadioSelectionListener(holder) { environment ->
            item.onEnvironmentChanged(environment)
        })

        // Other views
        holder.restartButton.visibility = if (item.showApplyButton) View.VISIBLE else View.GONE
        holder.restartButton.setOnClickListener { item.onApplyClicked() }
    }

    override fun getDefaultLayout(): Int = R.layout.debug_environment_selection

    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    class Holder : BaseEpoxyHolder() {
        // Bound on first access, and the getters below all read through this single binding.
        val binding: DebugEnvironmentSelectionBinding by lazy { DebugEnvironmentSelectionBinding.bind(view) }
        val restartButton: Button get() = binding.btnRestart
        val rbLive: RadioButton get() = binding.releaseRadioButton
        val rbStage: RadioButton get() = binding.debugRadioButton
        val rgGroup: RadioGroup get() = binding.rgGroup
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as EnvironmentSelectionModel

        // Uses the item's equals, which for this plain class means reference identity.
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }
}

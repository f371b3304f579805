/*
 * An Epoxy row for a debug screen that shows one A/B experiment, lets the user flip its override
 * and opens a dialog describing it. bind() fills the title and provider, sets the toggle from the
 * remote arm and override flag, and then attaches the listeners. The holder's view binding is
 * built lazily from the holder's view.
 */
package com.gardarel.android.ui.debug

import android.content.Context
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import databinding.LayoutAbTestOverrideModelBinding
import com.gardarel.utils.abtest.ABTestExperiment
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ABTestOverrideModel(
        val userId: Int,
        val experiment: ABTestExperiment<*>
) : EpoxyModelWithHolder<ABTestOverrideModel.ViewHolder>() {

    /**
     * Read once when the model is built, so the dialog shows this arm even though bind() asks the
     * experiment again.
     */
    private val remoteArm = experiment.getRemoteArm()

    override fun getDefaultLayout(): Int {
        return R.layout.layout_ab_test_override_model
    }

    // The layout is also ExperimentOverrideModel's, whose holder is another class: a view type of its own.
    override fun getViewType(): Int = -R.layout.layout_ab_test_override_model

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val binding = holder.binding

        binding.title.text = experiment.getTitle()

        // Checked when the effective arm (the remote arm, flipped if the override is on) is not the control arm
        val isRemoteControl = experiment.getControlArm() == experiment.getRemoteArm()
        // A recycled row still holds its last row's listener: it goes first, so setting the state flips no override.
        binding.toggle.setOnCheckedChangeListener(null)
        // For example, with the override off and the remote arm equal to the control arm, both
        // terms are false and the toggle shows unchecked; turning the override on makes the first
        // term true.
        binding.toggle.isChecked = (experiment.overrideEnabled && isRemoteControl) || (!experiment.overrideEnabled && !isRemoteControl)

        binding.root.setOnClickListener {
            showInfoDialog(binding.root.context)
        }
        binding.infoButton.setOnClickListener {
            showInfoDialog(binding.root.context)
        }

        // The listener ignores the new checked value and just inverts the flag, so each tap flips
        // it once; that holds only because the state was set above, before this listener was
        // attached.
        binding.toggle.setOnCheckedChangeListener { _, _ ->
            experiment.overrideEnabled = !experiment.overrideEnabled
        }

        binding.providerValue.text = "Provider: ${experiment.getRemoteValueProvider().name}"
    }

    private fun showInfoDialog(context: Context) {
        UiHelper.showSimpleAlert(
                context,
                R.string.experimentDescription,
                "${experiment.getDesc()}\n\nInfo:\nExperiment name: ${experiment.getTitle()}" +
                        "\n\nExperiment config key: \"${experiment.getKey().key}\"\n\nUser ID: $userId" +
                        "\n\nRemote config provider: ${experiment.getRemoteValueProvider().name} " +
                        "\n\nAssigned remote config: \"${remoteArm.configValue}\" (${remoteArm.readableName})" +
                        "\n\nOverride enabled: ${experiment.overrideEnabled}" +
                        "\n(when enabled, it will override the remote assigned arm and flip it.)"
        )
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Built on first access and then kept, so a holder binds its view only once however often
         * bind() runs.
         */
        val binding by lazy {
            LayoutAbTestOverrideModelBinding.bind(view)
        }
    }
}

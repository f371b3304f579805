package app.ui.bridge

import android.content.Context
import androidx.appcompat.app.AlertDialog
import android.view.ViewParent
import app.banner.DismissClickListener
import app.remoteconfig.RemoteConfigFlag
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import databinding.LayoutAbTestOverrideModelBinding
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy row for one remote-config flag, with a switch that forces an override. userId is used only
 * in the info dialog.
 */
class ExperimentOverrideModel(
    val userId: Int,
    val experiment: RemoteConfigFlag<*>
) : EpoxyModelWithHolder<ExperimentOverrideModel.ExperimentHolder>() {
    /**
     * Read once at construction, and the dialog shows this value rather than a fresh read.
     */
    val assignment = experiment.getSelectedArm()
    public override fun getDefaultLayout(): Int = R.layout.layout_ab_test_override_model

    public override fun createNewHolder(parent: ViewParent): ExperimentHolder = ExperimentHolder()

    override fun bind(holder: ExperimentHolder) {
        val binding = holder.binding
        binding.title.text = experiment.getName()

        // The selected arm is the assigned one flipped by an override, so the assigned arm is control when exactly one holds.
        val isControlActive = experiment.isControlArm() != experiment.isForced()
        // Checked when the override state matches whether the control arm is the assigned one
        val toggleState = (experiment.isForced() && isControlActive) || (!experiment.isForced() && !isControlActive)

        // For example, with a non-control arm assigned and no override the switch is checked.
        // Forcing the override unchecks it.
        // A recycled row still holds its last row's listener: it goes first, so setting the state flips no override.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = toggleState

        // The row and the info button both open the same info dialog.
        binding.root.setOnClickListener(ExperimentInfoClickListener(this, binding))
        // Kind 0 selects the info-dialog path of ExperimentRowClickListener.
        binding.infoButton.setOnClickListener(ExperimentRowClickListener(this, binding, 0))
        binding.toggle.setOnCheckedChangeListener(ExperimentToggleListener(this))
        binding.providerValue.text = "Provider: ${experiment.getSource().name}"
    }

    fun showInfoDialog(context: Context) {
        val message = "${experiment.getDescription()}" +
            "\n\nInfo:" +
            "\nExperiment name: ${experiment.getName()}" +
            "\n\nExperiment config key: \"${experiment.getConfigKey().key}\"" +
            "\n\nUser ID: $userId" +
            "\n\nRemote config provider: ${experiment.getSource().name} " +
            "\n\nAssigned remote config: \"${assignment.configValue}\" (${assignment.readableName})" +
            "\n\nOverride enabled: ${experiment.isForced()}" +
            "\n(when enabled, it will override the remote assigned arm and flip it.)"
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.experimentDescription)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.okay, DismissClickListener())
        builder.setIcon(R.drawable.ic_neighbor_warning_red)
        builder.show()
    }

    inner class ExperimentHolder : BaseEpoxyHolder() {
        /**
         * Lazy, so the view is bound before lookup.
         */
        val binding: LayoutAbTestOverrideModelBinding by lazy { LayoutAbTestOverrideModelBinding.bind(view) }
    }
}

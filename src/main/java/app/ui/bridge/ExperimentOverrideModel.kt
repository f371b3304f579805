package app.ui.bridge

import android.content.Context
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.DismissClickListener
import app.remoteconfig.RemoteConfigFlag
import bindingutil.ViewFinder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import databinding.ExperimentBinding
import dialog.AlertDialogBuilder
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

        val isControlActive = experiment.isControlArm()
        // Checked when the override state matches whether the control arm is the assigned one
        val toggleState = (experiment.isForced() && isControlActive) || (!experiment.isForced() && !isControlActive)

        // For example, with a non-control arm assigned and no override the switch is checked.
        // Forcing the override unchecks it.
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
        val builder = AlertDialogBuilder(context)
        builder.setTitle(R.string.experimentDescription)
        val params = builder.params
        params.mMessage = message
        builder.setPositiveButton(R.string.okay, DismissClickListener())
        params.mIconId = R.drawable.ic_neighbor_warning_red
        builder.show()
    }

    inner class ExperimentHolder : BaseEpoxyHolder() {
        /**
         * Lazy, so itemView is attached before lookup. Views are looked up in order, and id tracks
         * the one being sought so the error names the first missing view.
         */
        val binding: ExperimentBinding by lazy {
            val view = itemView
            var id = R.id.infoButton
            val infoButton = ViewFinder.findChildViewById(view, R.id.infoButton) as ImageView?
            if (infoButton != null) {
                id = R.id.providerValue
                val providerValue = ViewFinder.findChildViewById(view, R.id.providerValue) as TextView?
                if (providerValue != null) {
                    id = R.id.title
                    val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
                    if (title != null) {
                        id = R.id.toggle
                        val toggle = ViewFinder.findChildViewById(view, R.id.toggle) as SwitchCompat?
                        if (toggle != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            return@lazy ExperimentBinding(
                                view as ConstraintLayout,
                                infoButton,
                                providerValue,
                                title,
                                toggle
                            )
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and id still holds that view's id.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}

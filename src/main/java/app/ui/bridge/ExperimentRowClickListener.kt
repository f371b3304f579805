/*
 * Dispatches a row click by kind: the experiment row opens its info dialog, and the expandable row
 * turns its arrow, then toggles expansion.
 */
package app.ui.bridge

import android.view.View
import animation.rotateView
import com.airbnb.epoxy.EpoxyModelWithHolder
import databinding.LayoutAbTestOverrideModelBinding
import listings.questionnaire.rows.ExpandableInfoModel

/**
 * Kind 0 pairs an ExperimentOverrideModel with its LayoutAbTestOverrideModelBinding. Other kinds pair an
 * ExpandableInfoModel with its holder.
 */
class ExperimentRowClickListener(
        val model: EpoxyModelWithHolder<*>,
        val target: Any,
        val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The when yields Unit here, and a model or target that does not match the kind throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val model = model as ExperimentOverrideModel
                val binding = target as LayoutAbTestOverrideModelBinding
                model.showInfoDialog(binding.root.context)
            }

            else -> {
                val model = model as ExpandableInfoModel
                val holder = target as ExpandableInfoModel.ExpandableInfoHolder
                // expanded is read before onExpandCollapseClicked runs, so it is the state before
                // this click: an expanded row passes 0f, 180f to rotateView, and a collapsed one
                // passes 180f, 0f.
                if (model.expanded) {
                    holder.iconArrow.rotateView(0f, 180f)
                } else {
                    holder.iconArrow.rotateView(180f, 0f)
                }

                model.onExpandCollapseClicked()
            }
        }
    }
}

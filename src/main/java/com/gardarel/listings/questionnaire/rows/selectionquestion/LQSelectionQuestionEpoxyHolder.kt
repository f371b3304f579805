/*
 * Shows a question row where one answer is picked: an optional title, an optional description and
 * a nested list of options. Bind applies the question data's visibility flags, sets whichever
 * texts have resources, then attaches a new single-selection presenter to the nested list. The
 * presenter is seeded with the current choice. The picked item and any custom text reach the
 * caller through the callback, and this model keeps no selection state.
 */
package com.gardarel.listings.questionnaire.rows.selectionquestion

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import com.gardarel.utils.ui.list.SingleSelectionListPresenterV2

class LQSelectionQuestionEpoxyHolder<T>(
    private val questionData: LQSelectionQuestionData<T>,
    private val selectedOptionTagItem: T? = null,
    private val onItemSelectionChanged: (selectedItem: T, customText: String) -> Unit,
    private val customTextChangedListener: ((selectionTagItem: T, customText: String) -> Unit)? = null
) : EpoxyModelWithHolder<LQSelectionQuestionEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_base_price_questions
    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources
        val tvQuestionTitle = holder.tvQuestionTitle
        val tvDescription = holder.tvDescription
        // Each bind attaches a new presenter to this list, seeded with this model's initial
        // selection.
        val recyclerView = holder.recyclerView

        // title
        tvQuestionTitle.isVisible = questionData.showTitle
        // Visibility uses the showTitle and showDesc flags rather than the resources, so e.g. a
        // title resource with showTitle = false stays hidden.
        tvDescription.isVisible = questionData.showDesc
        if (questionData.titleRes != null) {
            tvQuestionTitle.setText(questionData.titleRes!!)
        }
        if (questionData.descRes != null) {
            tvDescription.setText(questionData.descRes!!)
        }

        // option items list
        SingleSelectionListPresenterV2(
            optionItems = questionData.optionItems,
            initialSelectedItem = selectedOptionTagItem,
            customTextChangedListener = customTextChangedListener,
            onOptionSelectionChanged = onItemSelectionChanged
        ).bindRecyclerView(recyclerView)
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvQuestionTitle: TextView by bind(R.id.tvQuestionTitle)
        val tvDescription: TextView by bind(R.id.tvDescription)
        val recyclerView: EpoxyRecyclerView by bind(R.id.recyclerView)
    }
}

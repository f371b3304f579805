/*
 * Shows a question row where several answers can be picked: an optional title above a nested list
 * of options. Each bind builds a new multi-selection presenter from the question data and the
 * current selection, then attaches it to the nested list. Selection changes reach the caller
 * through the callback as the full set of selected items and are not stored in this model.
 */
package com.gardarel.listings.questionnaire.rows.selectionquestion

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import com.gardarel.utils.ui.list.MultiSelectionListPresenterV2

class LQMultiSelectQuestionEpoxyHolder<T>(
    private val questionData: LQSelectionQuestionData<T>,
    private val selectedOptionTagItems: List<T>? = null,
    private val onItemSelectionChanged: (selectedItems: Set<T>) -> Unit,
    private val customTextChangedListener: ((selectionTagItem: T, customText: String) -> Unit)? = null
) : EpoxyModelWithHolder<LQMultiSelectQuestionEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_multi_selection_question_row
    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources
        val tvQuestionTitle = holder.tvQuestionTitle
        // On every bind the list gets a new presenter. The selection list is turned into a set,
        // which drops duplicates, and a null list stays null.
        val recyclerView = holder.recyclerView

        // title
        tvQuestionTitle.isVisible = questionData.titleRes != null
        // Visibility follows titleRes directly, not the showTitle flag, and text is set only when
        // a resource exists.
        questionData.titleRes?.let { tvQuestionTitle.setText(it) }

        // option items list
        MultiSelectionListPresenterV2(
            optionItems = questionData.optionItems,
            selectedOptionTagItems = selectedOptionTagItems?.toSet(),
            customTextChangedListener = customTextChangedListener,
            onOptionSelectionChanged = onItemSelectionChanged
        ).bindRecyclerView(recyclerView)
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvQuestionTitle: TextView by bind(R.id.tvQuestionTitle)
        val recyclerView: EpoxyRecyclerView by bind(R.id.recyclerView)
    }
}

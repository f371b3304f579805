/*
 * Renders a multi-choice question as an Epoxy row, with a title above a nested recycler view. Each
 * bind sets the title and then hands the options and current selection to a new
 * SelectionListController. That controller reports the whole selected set through
 * onSelectionChanged.
 */
package app.questionnaire

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import app.layout.SelectionListBinder
import app.layout.SelectionListController
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class MultiSelectionQuestionModel<T>(
    val questionData: LQSelectionQuestionData<T>,
    val selectedItems: List<T>?,
    val onSelectionChanged: (Set<T>) -> Unit,
) : EpoxyModelWithHolder<MultiSelectionQuestionModel.MultiSelectionQuestionHolder>() {
    /**
     * This is not a constructor parameter, so it stays null and is passed on as
     * onCustomItemEntered.
     */
    val onOptionChanged: ((T, String) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.lq_multi_selection_question_row

    override fun createNewHolder(parent: ViewParent): MultiSelectionQuestionHolder {
        return MultiSelectionQuestionHolder()
    }

    override fun bind(holder: MultiSelectionQuestionHolder) {
        val res = holder.view.resources

        val title = questionData.title
        val titleRes = questionData.titleRes

        // The title is visible when either source is present, and showTitle is ignored. When both
        // are set, titleRes takes precedence over title.
        holder.titleView.isVisible = title != null || titleRes != null
        when {
            titleRes != null -> holder.titleView.setText(titleRes)
            title != null -> holder.titleView.text = title
        }

        // Duplicates collapse, so [a, a, b] becomes {a, b}. A null list stays null instead of
        // becoming an empty set.
        val selectedSetOrNull = selectedItems?.toSet()

        // A new controller is built on every bind, so the selection shown always comes from
        // selectedItems.
        SelectionListController(
            allItems = questionData.optionItems,
            selectedItems = selectedSetOrNull,
            onCustomItemEntered = onOptionChanged,
            onItemSelectionChanged = onSelectionChanged,
        ).setUp(holder.recyclerView)
    }

    /**
     * The views are looked up by id in lq_multi_selection_question_row.
     */
    class MultiSelectionQuestionHolder : BaseEpoxyHolder() {
        val titleView by bindView<TextView>(R.id.tvQuestionTitle)
        val recyclerView by bindView<EpoxyRecyclerView>(R.id.recyclerView)
    }
}

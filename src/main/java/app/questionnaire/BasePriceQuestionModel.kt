/*
 * Renders a single-choice question as an Epoxy row, with title and description text above a nested
 * recycler view. Each bind fills the text from LQSelectionQuestionData and then hands the options
 * to a new SelectionListPresenter. That presenter reports changes back through onPrimaryChanged
 * and the optional onSecondaryChanged.
 */
package app.questionnaire

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import app.layout.SelectionListBinder
import app.layout.SelectionListPresenter
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class BasePriceQuestionModel<T>(
    val questionData: LQSelectionQuestionData<T>,
    val selectedValue: T?,
    val onPrimaryChanged: (T, String) -> Unit,
    val onSecondaryChanged: ((T, String) -> Unit)?,
) : EpoxyModelWithHolder<BasePriceQuestionModel.BasePriceQuestionHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_base_price_questions

    override fun createNewHolder(parent: ViewParent): BasePriceQuestionHolder {
        return BasePriceQuestionHolder()
    }

    /**
     * Visibility comes only from showTitle and showDesc, not from whether any text exists. When
     * both title and titleRes are set, titleRes is applied second and wins. A null descRes leaves
     * the description view's previous text in place.
     */
    override fun bind(holder: BasePriceQuestionHolder) {
        val res = holder.view.resources

        holder.titleView.isVisible = questionData.showTitle
        holder.descriptionView.isVisible = questionData.showDesc
        questionData.title?.let { holder.titleView.text = it }
        questionData.titleRes?.let { holder.titleView.setText(it) }

        questionData.descRes?.let { holder.descriptionView.setText(it) }

        // A new presenter is built on every bind and seeded with selectedValue. A null
        // onSecondaryChanged is passed through as is.
        SelectionListPresenter(
            allItems = questionData.optionItems,
            initialValue = selectedValue,
            onValueChanged = onSecondaryChanged,
            onItemSelectionChanged = onPrimaryChanged,
        ).setUp(holder.recyclerView)
    }

    /**
     * The views are looked up by id in lq_base_price_questions.
     */
    class BasePriceQuestionHolder : BaseEpoxyHolder() {
        val titleView by bindView<TextView>(R.id.tvQuestionTitle)
        val descriptionView by bindView<TextView>(R.id.tvDescription)
        val recyclerView by bindView<EpoxyRecyclerView>(R.id.recyclerView)
    }
}

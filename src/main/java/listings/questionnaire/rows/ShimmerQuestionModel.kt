/*
 * Shows a static placeholder row from the lq_shimmer_question_row layout and binds no data.
 */
package listings.questionnaire.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class ShimmerQuestionModel : EpoxyModelWithHolder<ShimmerQuestionModel.ShimmerQuestionHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_shimmer_question_row

    override fun createNewHolder(parent: ViewParent) = ShimmerQuestionHolder()

    /**
     * Nothing is bound, because the layout alone defines what the placeholder shows.
     */
    override fun bind(holder: ShimmerQuestionHolder) = Unit

    /**
     * There are no fields of its own to compare, so any two instances with equal base model state
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ShimmerQuestionModel

        return true
    }

    override fun hashCode(): Int {
        // This matches equals, which also relies only on the base model state.
        return super.hashCode()
    }

    class ShimmerQuestionHolder : BaseEpoxyHolder()
}

/*
 * Shows one full-width row with a single text view whose string comes from the mutable textRes
 * resource id. bind looks up the holder's tvDesc and sets that string on it. equals and hashCode
 * add textRes to the base model state, so two models with the same base state and the same id
 * compare equal.
 */
package listings.questionnaire.rows

import android.view.ViewParent
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class BodyTextModel : EpoxyModelWithHolder<BodyTextModel.BodyTextHolder>() {

    /**
     * Set by the caller before the model is used; bind, equals and hashCode all read it, so
     * changing it changes what the row shows and how the model compares.
     */
    @StringRes
    var textRes = 0

    override fun getDefaultLayout() = R.layout.lq_body_text_row

    // Row spans the full width of the grid
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent) = BodyTextHolder()

    override fun bind(holder: BodyTextHolder) {
        with(holder.view.resources) {
            val descView = holder.tvDesc

            descView.setText(textRes)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BodyTextModel

        return textRes == other.textRes
    }

    override fun hashCode(): Int {
        // For example, a super hash of 7 and a textRes of 100 gives 31 * 7 + 100 = 317.
        return 31 * super.hashCode() + textRes
    }

    class BodyTextHolder : BaseEpoxyHolder() {
        val tvDesc by bindView<MaterialTextView>(R.id.tvDesc)
    }
}

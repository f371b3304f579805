/*
 * Shows one row holding a button whose label comes from textRes. Clicks run the onClickAction
 * callback given to the constructor. The button is found by the R.id.btnAction id through the
 * btnSkip field.
 */
package listings.questionnaire.rows

import android.view.ViewParent
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.js.R
import app.ui.setOnDebouncedClickListener
import ui.epoxy.BaseEpoxyHolder

class CenterButtonModel(
    @StringRes val textRes: Int,
    val onClickAction: () -> Unit
) : EpoxyModelWithHolder<CenterButtonModel.CenterButtonHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_center_button_row

    override fun createNewHolder(parent: ViewParent) = CenterButtonHolder()

    override fun bind(holder: CenterButtonHolder) {

        with(holder) {
            btnSkip.setText(textRes)
            // Clicks are routed through setOnDebouncedClickListener before onClickAction runs; the
            // listener is set again on every bind.
            btnSkip.setOnDebouncedClickListener {
                onClickAction()
            }
        }

    }

    /**
     * Only textRes and the base model state are compared; onClickAction takes no part in equality
     * or in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CenterButtonModel

        return textRes == other.textRes
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + textRes
    }


    class CenterButtonHolder : BaseEpoxyHolder() {
        val btnSkip by bindView<MaterialButton>(R.id.btnAction)
    }
}

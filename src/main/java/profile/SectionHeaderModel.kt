/*
 * Epoxy row that shows a section title taken from a string resource. The holder binds the
 * tvSectionTitle view, and bind sets its text by resource ID. Equality and hash use only that ID
 * plus the base model's state, so headers with the same title count as the same content.
 */
package profile

import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class SectionHeaderModel(
    @StringRes private val sectionTitleRes: Int
) : EpoxyModelWithHolder<SectionHeaderModel.SectionHeaderHolder>() {

    override fun getDefaultLayout(): Int = R.layout.profile_section_header_model

    override fun createNewHolder(parent: ViewParent): SectionHeaderHolder =
        SectionHeaderHolder()

    override fun bind(holder: SectionHeaderHolder) {
        holder.tvTitle.setText(sectionTitleRes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using is means an instance of a subclass is never equal
        // to a plain SectionHeaderModel.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SectionHeaderModel

        return sectionTitleRes == other.sectionTitleRes
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + sectionTitleRes
    }

    class SectionHeaderHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bindView(R.id.tvSectionTitle)
    }

}

/*
 * Epoxy model that shows one header string, styled with a fixed color and text appearance. Epoxy
 * inflates the default layout, creates a CustomHeadHolder, gives it the view through bindView,
 * then calls bind, which reaches the views through a binding created lazily from that view. equals
 * and hashCode cover the text and both style resources, so models with the same content compare
 * equal.
 */
package ui.epoxy

import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LayoutTextMdBoldEpoxyModelBinding
import text.StyledTextBuilder

class CustomHeadEpoxyModel(
    private val text: String
) : EpoxyModelWithHolder<CustomHeadEpoxyModel.CustomHeadHolder>() {
    val textColorRes: Int = R.color.gray_80_dynamic
    val textAppearanceRes: Int = R.style.NeighborAppText_TextXSBold

    /**
     * The color resource is resolved against the holder's context on each bind, and both spans are
     * passed with the text to StyledTextBuilder.
     */
    override fun bind(holder: CustomHeadHolder) = with(holder.binding) {
        tvHeader.text = StyledTextBuilder(
            text,
            ForegroundColorSpan(ContextCompat.getColor(holder.context, textColorRes)),
            TextAppearanceSpan(holder.context, textAppearanceRes)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CustomHeadEpoxyModel

        if (text != other.text) return false
        if (textColorRes != other.textColorRes) return false
        if (textAppearanceRes != other.textAppearanceRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + textColorRes
        result = 31 * result + textAppearanceRes
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.layout_text_md_bold_epoxy_model


    override fun createNewHolder(viewParent: ViewParent) = CustomHeadHolder()

    inner class CustomHeadHolder : BaseEpoxyHolder() {
        // The binding is created on first access, so bindView must already have set view.
        val binding: LayoutTextMdBoldEpoxyModelBinding by lazy {
            LayoutTextMdBoldEpoxyModelBinding.bind(view)
        }
    }
}

/*
 * Epoxy model for a horizontal divider row made of a main divider and optional start and end
 * segments. bind sizes the three segments, either from dividerSizes or with the segments
 * collapsed. It then applies the horizontal margin to the container and colors the main divider.
 * Both branches set all three widths, so a reused holder keeps no widths from an earlier bind.
 */
package ui.epoxy

import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import animation.resolveThemeColor
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import app.binding2.DividerBinding

class HorizontalDividerEpoxyModel(
    @ColorRes
    private val color: Int = R.color.gray_20_dynamic,
    private val dividerSizes: DeclineViewModel? = null,
    @DimenRes
    private val margin: Int = R.dimen.grid_0
) : EpoxyModelWithHolder<HorizontalDividerEpoxyModel.DividerHolder>() {

    override fun bind(holder: DividerHolder) = with(holder) {
        val res = holder.context
        binding.apply {
            // With dividerSizes, the start and end dividers take their width and color from it, and
            // mainDivider fills the space between them.
            if (dividerSizes != null) {
                binding.startDivider.layoutParams = (binding.startDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // getDimension returns a float pixel value that toInt truncates, so 12.7px
                    // gives a 12px segment.
                    width = holder.context.resources.getDimension(dividerSizes.dimenRes).toInt()
                }
                binding.endDivider.layoutParams = (binding.endDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = holder.context.resources.getDimension(dividerSizes.dimenRes).toInt()
                }
                binding.mainDivider.layoutParams = (binding.mainDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                }
                startDivider.setBackgroundColor(res.resolveThemeColor(dividerSizes.colorRes))
                endDivider.setBackgroundColor(res.resolveThemeColor(dividerSizes.colorRes))
            } else {
                // The widths are reset to 0 here because a recycled holder may still carry the
                // widths from a bind that used dividerSizes.
                binding.startDivider.layoutParams = (binding.startDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = 0
                }
                binding.endDivider.layoutParams = (binding.endDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = 0
                }
                binding.mainDivider.layoutParams = (binding.mainDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // With no end segments, the main divider spans the full width of its parent.
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
        binding.container.apply {
            // The cast assumes the container is the item root, laid out directly by a
            // RecyclerView. Only the left and right margins are set. For example, a margin that
            // resolves to 16px gives margins of 16, 0, 16, 0.
            layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                val marginPx = res.resources.getDimensionPixelSize(margin)
                setMargins(marginPx, 0, marginPx, 0)
            }
        }

        binding.mainDivider.setBackgroundColor(res.resolveThemeColor(color))

    }

    override fun getDefaultLayout(): Int = R.layout.horizontal_divider_model


    override fun createNewHolder(parent: ViewParent): DividerHolder {
        return DividerHolder()
    }


    class DividerHolder : BaseEpoxyHolder() {
        val binding: DividerBinding by lazy {
            DividerBinding.bind(view)
        }
    }
}

/*
 * Draws a horizontal divider from three views, a main line with a start and an end inset segment
 * beside it. With no inset configuration the segments shrink to zero width and the main line spans
 * the parent. Otherwise both segments take the configuration's inset width and color, and the main
 * line is sized by its constraints. Every bind also sets equal start and end margins on the row's
 * container from a dimension resource.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.HorizontalDividerModelBinding
import com.gardarel.utils.toColorInt
import ui.epoxy.BaseEpoxyHolder

class HorizontalDividerEpoxyModel(
  @ColorRes val dividerColor: Int = R.color.gray_20_dynamic,
  private val insetConfiguration: DividerInsetConfiguration? = null,
  @DimenRes
  private val viewMargin: Int = R.dimen.grid_0,
) :
  EpoxyModelWithHolder<HorizontalDividerEpoxyModel.ViewHolder>() {
  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    holder.binding.apply {
      if (insetConfiguration == null) {
        // Zero width hides the inset segments, so a recycled view that last showed an inset
        // divider is reset.
        startDivider.updateLayoutParams<ConstraintLayout.LayoutParams> { width = 0 }
        endDivider.updateLayoutParams<ConstraintLayout.LayoutParams> { width = 0 }
        mainDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
          width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
      } else {
        startDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
          width = insetConfiguration.getInsetMargin(holder.context)
        }
        endDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
          width = insetConfiguration.getInsetMargin(holder.context)
        }
        mainDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
          // MATCH_CONSTRAINT lets the layout's constraints, not the parent width, decide how wide
          // the main line is.
          width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        }
        startDivider.setBackgroundColor(
          insetConfiguration.insetColor.toColorInt(holder.context)
        )
        endDivider.setBackgroundColor(
          insetConfiguration.insetColor.toColorInt(holder.context)
        )
      }

      // viewMargin is a dimension resource, so resolve it to pixels first
      val marginPx = holder.context.resources.getDimensionPixelSize(viewMargin)
      // The cast to RecyclerView.LayoutParams assumes the container is the item root inside a
      // RecyclerView; top and bottom margins are set to 0 on each bind.
      container.updateLayoutParams<RecyclerView.LayoutParams> {
        setMargins(marginPx, 0, marginPx, 0)
      }

      // The main line's color is set in both branches, while inset colors are applied only when a
      // configuration exists.
      mainDivider.setBackgroundColor(dividerColor.toColorInt(holder.context))
    }
  }

  class ViewHolder : BaseEpoxyHolder() {
    val binding: HorizontalDividerModelBinding by lazy {
      HorizontalDividerModelBinding.bind(view)
    }
  }
  override fun getDefaultLayout(): Int {
    return R.layout.horizontal_divider_model
  }

  override fun createNewHolder(parent: ViewParent): ViewHolder {
    return ViewHolder()
  }
}

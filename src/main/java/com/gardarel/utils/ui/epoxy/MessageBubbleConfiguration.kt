/*
 * Defines a fixed set of chat-bubble styles, each pairing a corner-shape drawable, a background
 * color and top and bottom margin dimensions, all given as resource ids. Left variants share
 * gray_5_dynamic and right variants share primary_blue. Top and Bottom variants put grid_1 on one
 * side and grid_quarter on the other, while Square variants use grid_quarter on both sides.
 */
package com.gardarel.utils.ui.epoxy

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.gardarel.utils.R

sealed class MessageBubbleConfiguration(@DrawableRes val backgroundRes: Int, @ColorRes val color: Int, @DimenRes val topMargin: Int, @DimenRes val bottomMargin: Int) {
  /**
   * LeftTop puts grid_1 below the bubble and grid_quarter above it, the reverse of LeftBottom.
   */
  object LeftTop: MessageBubbleConfiguration(
    backgroundRes = R.drawable.left_top_corners,
    color = R.color.gray_5_dynamic,
    topMargin = R.dimen.grid_quarter,
    bottomMargin = R.dimen.grid_1
  )
  object LeftBottom : MessageBubbleConfiguration(
    backgroundRes = R.drawable.left_bottom_corners,
    color = R.color.gray_5_dynamic,
    topMargin = R.dimen.grid_1,
    bottomMargin = R.dimen.grid_quarter
  )
  object LeftSquare : MessageBubbleConfiguration(
    backgroundRes = R.drawable.left_corners,
    color = R.color.gray_5_dynamic,
    topMargin = R.dimen.grid_quarter,
    bottomMargin = R.dimen.grid_quarter
  )
  object RightTop: MessageBubbleConfiguration(
    backgroundRes = R.drawable.right_top_corners,
    color = R.color.primary_blue,
    topMargin = R.dimen.grid_quarter,
    bottomMargin = R.dimen.grid_1
  )
  object RightBottom: MessageBubbleConfiguration(
    backgroundRes = R.drawable.right_bottom_corners,
    color = R.color.primary_blue,
    topMargin = R.dimen.grid_1,
    bottomMargin = R.dimen.grid_quarter
  )
  object RightSquare : MessageBubbleConfiguration(
    backgroundRes = R.drawable.right_corners,
    color = R.color.primary_blue,
    topMargin = R.dimen.grid_quarter,
    bottomMargin = R.dimen.grid_quarter
  )


}

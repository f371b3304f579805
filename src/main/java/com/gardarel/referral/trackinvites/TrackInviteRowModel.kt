/*
 * Epoxy model that draws one invite row: the earned amount as styled text, the invitee email, and
 * a progress track made of four circles and six rectangles. The presenter's getInviteRows decides
 * which track views turn green and passes their layout ids in. On each bind, all ten track views
 * are reset first, then only the listed ids are painted. The ViewHolder turns a layout id into the
 * matching bound ImageView.
 */
package com.gardarel.referral.trackinvites

import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.binaryfork.spanny.Spanny
import com.gardarel.models.Referral
import com.gardarel.referral.R
import com.gardarel.referral.databinding.TrackInviteRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Row for one invite: the earned amount, the email, and a progress track. Every step is first reset
 * to the layout's empty look, then the views whose ids appear in the two lists are set green.
 */
class TrackInviteRowModel(
    private val referral: Referral, private val earnedAmount: Int, private val circlesToColor: List<Int>,
    private val rectanglesToColor: List<Int>
) : EpoxyModelWithHolder<TrackInviteRowModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.track_invite_row

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    // An amount of exactly 0 gets the gray body style. Any other amount, including a negative one,
    // gets the green subhead style.
    val color = if (earnedAmount == 0) R.color.gray_70_dynamic else R.color.green_70_dynamic
    val textStyle =
      if (earnedAmount == 0) R.style.NeighborAppText_Body3 else R.style.NeighborAppText_Subhead3
    holder.binding.earned.text =
      Spanny(
        "$$earnedAmount",
        ForegroundColorSpan(holder.context.getColor(color)),
        TextAppearanceSpan(holder.context, textStyle)
      )
    holder.binding.email.text = referral.email

    // Rows are recycled, so every step is reset on every bind. Without this, a reused view could
    // keep green steps from an earlier invite.
    listOf(R.id.circle_1, R.id.circle_2, R.id.circle_3, R.id.circle_4).forEach { id -> holder.findImageViewById(id)?.setImageResource(R.drawable.circle_empty) }
    listOf(R.id.rectangle_1, R.id.rectangle_2, R.id.rectangle_3, R.id.rectangle_4, R.id.rectangle_5, R.id.rectangle_6)
      .forEach { id -> holder.findImageViewById(id)?.setImageResource(R.color.gray_30_dynamic) }
    // These calls must run after the reset so that green overrides the empty look.
    colorCircles(circlesToColor, holder)
    colorRectangles(rectanglesToColor, holder)
  }

  private fun colorCircles(viewIds: List<Int>, holder: ViewHolder) {
    // Ids that findImageViewById does not know give null and are skipped without error.
    viewIds.forEach { id -> holder.findImageViewById(id)?.setImageResource(R.drawable.circle_green) }
  }

  private fun colorRectangles(viewIds: List<Int>, holder: ViewHolder) {
    viewIds.forEach { id -> holder.findImageViewById(id)?.setImageResource(R.drawable.rectangle_green) }
  }


  class ViewHolder : KotlinEpoxyHolder() {
    /**
     * The binding is created on first use, after the holder's view is set, and is then reused for
     * the life of the holder.
     */
    val binding by lazy { TrackInviteRowBinding.bind(view) }
    /**
     * Maps the ten track ids to their bound views. Any other id returns null, which callers treat
     * as "nothing to paint".
     */
    fun findImageViewById(id: Int): ImageView? = when (id) {
      R.id.circle_1 -> binding.circle1
      R.id.rectangle_1 -> binding.rectangle1
      R.id.rectangle_2 -> binding.rectangle2
      R.id.circle_2 -> binding.circle2
      R.id.rectangle_3 -> binding.rectangle3
      R.id.rectangle_4 -> binding.rectangle4
      R.id.circle_3 -> binding.circle3
      R.id.rectangle_5 -> binding.rectangle5
      R.id.rectangle_6 -> binding.rectangle6
      R.id.circle_4 -> binding.circle4
      else -> null
    }
  }
}

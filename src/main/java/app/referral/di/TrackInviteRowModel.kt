/*
 * Renders one referral row in an Epoxy list. The model holds a referral, a variant number and two
 * lists of view ids. On bind, it fills the holder's view binding with the earned amount, the
 * referral email and a track of four circles and six rectangles. The holder maps those view ids to
 * image views, so bind can reset all ten and then color only the ids it was given. Variant 0 shows
 * the amount in gray regular text, and any other value shows it in green bold.
 */
package app.referral.di

import android.annotation.SuppressLint
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.TrackInviteRowBinding
import com.gardarel.models.Referral
import text.StyledTextBuilder
import ui.epoxy.BaseEpoxyHolder

public class TrackInviteRowModel(
  private val referral: Referral,
  private val variant: Int,
  private val circlesToColor: List<Int>,
  private val rectanglesToColor: List<Int>,
) : EpoxyModelWithHolder<TrackInviteRowModel.TrackInviteRowHolder>() {
  override fun getDefaultLayout(): Int = R.layout.track_invite_row

  override fun createNewHolder(parent: ViewParent): TrackInviteRowHolder = TrackInviteRowHolder()

  @SuppressLint("ClickableViewAccessibility")
  override fun bind(holder: TrackInviteRowHolder) {
    val textColor = if (variant == 0) R.color.gray_70_dynamic else R.color.green_70_dynamic
    val textType = if (variant == 0) R.style.NeighborAppText_TextSMRegular else R.style.NeighborAppText_TextSMBold
    // The earned label is the variant number after a dollar sign, so variant 25 reads "$25".
    val earnedText = StyledTextBuilder("$" + variant,
        ForegroundColorSpan(holder.context.getColor(textColor)), TextAppearanceSpan(holder.context, textType))
    holder.binding.earned.text = earnedText
    holder.binding.email.text = referral.email
    // Ids unknown to imageForIndex are skipped; bind first resets every step to the layout's
    // empty look, then turns the listed ones green.
    listOf(R.id.circle_1, R.id.circle_2, R.id.circle_3, R.id.circle_4).forEach { holder.imageForIndex(it)?.setImageResource(R.drawable.circle_empty) }
    listOf(R.id.rectangle_1, R.id.rectangle_2, R.id.rectangle_3, R.id.rectangle_4, R.id.rectangle_5, R.id.rectangle_6)
      .forEach { holder.imageForIndex(it)?.setImageResource(R.color.gray_30_dynamic) }
    // Coloring runs after the resets, and rectangles after circles, so an id that appears in both
    // lists ends with the green rectangle drawable.
    circlesToColor.forEach{holder.imageForIndex(it)?.setImageResource(R.drawable.circle_green)}
    rectanglesToColor.forEach{holder.imageForIndex(it)?.setImageResource(R.drawable.rectangle_green)}
  }

  public class TrackInviteRowHolder : BaseEpoxyHolder() {
    /**
     * Built on first access, so view must already be set; a missing view throws
     * NullPointerException naming its id.
     */
    public val binding: TrackInviteRowBinding by lazy { TrackInviteRowBinding.bind(view) }

    /**
     * Keys are layout view ids, not positions, so passing 0 or 1 gives null, as does any id not
     * listed here.
     */
    public fun imageForIndex(index: Int): ImageView? = when(index) {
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

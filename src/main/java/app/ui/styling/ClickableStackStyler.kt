package app.ui.styling

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import sizing.ViewStyleApplier
import units.VehicleModel

/**
 * Applies [UiComponent.ClickableStackComponentStyle] to a clickable card/row layout,
 * including margin, padding, border stroke, corner radius, and background colour.
 */
object ClickableStackStyler {
    /**
     * Applies the style's margin and padding to [layout].
     *
     * The margin is applied first via [ViewStyleApplier.applyMargins]. The padding
     * side values (in dp) are then converted to pixels via [VehicleModel.dpToPx] and
     * merged: if a padding side is absent from [style], the
     * corresponding existing padding of [layout] is preserved. The results are
     * assigned by a single `setPadding` call.
     *
     * @param layout The [ConstraintLayout] whose margin and padding are set.
     * @param style The clickable-stack component style supplying margin and padding.
     */
    fun applyPadding(
        layout: ConstraintLayout,
        style: UiComponent.ClickableStackComponentStyle,
    ) {
        // The margin is applied even when the style has no padding.
        style.g?.b?.b?.let { ViewStyleApplier.applyMargins(layout, it) }
        val padding = style.f?.b?.b
        if (padding != null) {
            // Sides missing from the style keep the layout's current padding. toInt truncates the
            // converted value, so 10.7 px becomes 10.
            val pl = padding.d?.c?.let { VehicleModel.dpToPx(it).toInt() }
                ?: layout.paddingLeft
            val pt = padding.b?.c?.let { VehicleModel.dpToPx(it).toInt() }
                ?: layout.paddingTop
            val pr = padding.e?.c?.let { VehicleModel.dpToPx(it).toInt() }
                ?: layout.paddingRight
            val pb = padding.c?.c?.let { VehicleModel.dpToPx(it).toInt() }
                ?: layout.paddingBottom
            layout.setPadding(pl, pt, pr, pb)
        }
    }

    /**
     * Builds the [LayerDrawable] background for the clickable-stack container.
     *
     * A [GradientDrawable] is configured with the widest border width as its stroke,
     * the border colour resolved for [state], and the corner radius. Background fill
     * colour follows the same state mapping. Each side of the returned [LayerDrawable]
     * is outset by the widest border width less that side's border width.
     *
     * @param style The clickable-stack style supplying border and background values.
     * @param state 1, 2 or 3 to select the state's colours; 0 throws a [NullPointerException].
     * @return A configured [LayerDrawable] ready to be set as the container background.
     */
    fun buildBackground(
        style: UiComponent.ClickableStackComponentStyle,
        state: Int,
    ): LayerDrawable {
        val border = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }

        // Border stroke
        val allBorders = style.b()
        // Each side is converted and rounded up separately, and missing sides count as 0. For
        // example, sides of 1.2, 2.0, 0 and 0 px round to 2, 2, 0 and 0, so the widest is 2.
        val widestBorder = arrayOf(
            allBorders?.b?.c ?: 0.0, allBorders?.c?.c ?: 0.0,
            allBorders?.d?.c ?: 0.0, allBorders?.e?.c ?: 0.0,
        ).maxOf { kotlin.math.ceil(VehicleModel.dpToPx(it)).toInt() }

        // State 0 throws here. Any state outside 1 to 3 gives stroke colour 0, which is fully
        // transparent, but the fill step below then throws, so only 1, 2 and 3 return.
        val borderColor = when (state) {
            0 -> throw NullPointerException()
            1 -> style.d?.b?.d()
            2 -> style.d?.b?.b()
            3 -> style.d?.b?.e()
            else -> null
        }?.toInt() ?: 0
        border.setStroke(widestBorder, borderColor)

        // Corner radius
        val borderRadius = style.e?.b?.b?.c
        if (borderRadius != null) {
            // cornerRadii takes an x and a y radius for each of the four corners, hence eight
            // equal values.
            val pxRadius = VehicleModel.dpToPx(borderRadius).toFloat()
            (border.mutate() as GradientDrawable).cornerRadii = FloatArray(8) { pxRadius }
        }

        // Background fill colour
        when (state) {
            0 -> throw NullPointerException()
            1 -> style.b?.b?.d()
            2 -> style.b?.b?.b()
            3 -> style.b?.b?.e()
            else -> throw NoWhenBranchMatchedException()
        }?.let { color ->
            border.color = ColorStateList(arrayOf(IntArray(0)), intArrayOf(color.toInt()))
        }

        // Negative insets: the widest border width less each side's own width
        val layer = LayerDrawable(arrayOf<Drawable>(border))
        // The stroke is drawn at the widest width on every side. Pushing a thinner side outward
        // leaves only its own width inside the view. For example, with a widest border of 4 and a
        // left border of 1, the left inset is 3, so 3 of the 4 stroke pixels lie outside the view.
        // A missing side pushes its whole stroke out.
        val topInset = allBorders?.b?.c
            ?.let { widestBorder - kotlin.math.ceil(VehicleModel.dpToPx(it)).toInt() } ?: widestBorder
        val bottomInset = allBorders?.c?.c
            ?.let { widestBorder - kotlin.math.ceil(VehicleModel.dpToPx(it)).toInt() } ?: widestBorder
        val leftInset = allBorders?.d?.c
            ?.let { widestBorder - kotlin.math.ceil(VehicleModel.dpToPx(it)).toInt() } ?: widestBorder
        val rightInset = allBorders?.e?.c
            ?.let { widestBorder - kotlin.math.ceil(VehicleModel.dpToPx(it)).toInt() } ?: widestBorder
        // setLayerInset takes left, top, right, bottom; negative values extend the layer past the
        // view's bounds.
        layer.setLayerInset(0, -leftInset, -topInset, -rightInset, -bottomInset)

        return layer
    }
}

/*
 * When invoked, styles a horizontal stack's root view with margins, padding and a background. The
 * background is a single-layer LayerDrawable holding a rectangular GradientDrawable with stroke,
 * corner radii and fill. Sizes go through toPixels. Because a GradientDrawable strokes every side
 * with one width, the stroke uses the widest side, and negative layer insets push narrower sides'
 * strokes outward.
 */
package app.imagefactory

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import app.ui.bindings.HorizontalStackHolder
import app.ui.units.toPixels
import app.ui.widgets.ViewStyleApplier
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import kotlin.math.ceil

class HorizontalStackStyleAction(
    val rootBinding: HorizontalStackHolder,
    val style: UiComponent.HorizontalStackComponentStyle
) : () -> Unit {
    override fun invoke() {
        // Style the outer root first
        with(rootBinding.root) {
            // Margins are applied only when the whole g?.b?.b chain is non-null; otherwise
            // existing margins stay.
            style.g?.b?.b?.let { marginSizes ->
                ViewStyleApplier.apply(this, marginSizes)
            }

            // Each padding side falls back independently to the view's current padding, so a
            // partly set style changes only the given sides.
            style.f?.b?.b?.let { paddingSizes ->
                val start = paddingSizes.d?.c?.toPixels()?.toInt() ?: paddingLeft
                val top = paddingSizes.b?.c?.toPixels()?.toInt() ?: paddingTop
                val end = paddingSizes.e?.c?.toPixels()?.toInt() ?: paddingRight
                val bottom = paddingSizes.c?.c?.toPixels()?.toInt() ?: paddingBottom

                setPadding(start, top, end, bottom)
            }

            // The stroke width is taken from the side with the widest border
            val dividerSize = listOf<Number>(
                style.b()?.b?.c ?: 0,
                style.b()?.c?.c ?: 0,
                style.b()?.d?.c ?: 0,
                style.b()?.e?.c ?: 0
            ).maxOfOrNull { ceil(it.toDouble().toPixels()) }?.toInt() ?: 0

            background = LayerDrawable(
                arrayOf<Drawable>(
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // The stroke colour falls back to 0, which is fully transparent. With no
                        // side set, dividerSize is 0 and no stroke is drawn.
                        this.setStroke(
                            dividerSize,
                            style.d?.b?.b?.b?.toInt() ?: 0
                        )

                        // mutate() keeps these radii from touching drawable state shared with
                        // other views. The eight equal values give the same x and y radius on all
                        // four corners.
                        style.e?.b?.b?.c?.toPixels()?.toFloat()?.let { radius ->
                            (mutate() as GradientDrawable).cornerRadii = floatArrayOf(
                                radius, radius, radius, radius,
                                radius, radius, radius, radius
                            )
                        }

                        // A ColorStateList with one empty state set matches every state, so the
                        // fill colour never changes with pressed or focused state.
                        style.b?.b?.b?.b?.let { color ->
                            setColor(ColorStateList(arrayOf(IntArray(0)), intArrayOf(color.toInt())))
                        }
                    }
                )
            ).apply {
                // Push each side outwards by the difference between the stroke width and that
                // side's own border width
                val startInset = style.b()?.b?.c?.let { size ->
                    dividerSize - ceil(size.toPixels()).toInt()
                } ?: dividerSize
                // A side with no border value gets the full stroke width as its inset, and a side
                // matching the widest gets 0.
                val topInset = style.b()?.c?.c?.let { size ->
                    dividerSize - ceil(size.toPixels()).toInt()
                } ?: dividerSize
                val endInset = style.b()?.d?.c?.let { size ->
                    dividerSize - ceil(size.toPixels()).toInt()
                } ?: dividerSize
                val bottomInset = style.b()?.e?.c?.let { size ->
                    dividerSize - ceil(size.toPixels()).toInt()
                } ?: dividerSize

                // Negative insets move the layer's edges past the view's bounds. For example, with
                // a 4 px stroke and a 1 px side, the inset is 3, so the layer extends 3 px past
                // that edge.
                setLayerInset(
                    0,
                    -endInset, -startInset,
                    -bottomInset, -topInset
                )
            }
        }
    }
}

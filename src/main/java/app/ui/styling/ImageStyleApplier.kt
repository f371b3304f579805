package app.ui.styling

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.LocalImageComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPSize
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.PositionType
import decor.ViewDecorator
import sizing.ViewStyleApplier
import theme.ThemeColors

/**
 * Applies component style attributes to local and remote image views, covering
 * margins, dimensions, justify alignment, and colour filters.
 */
object ImageStyleApplier {
    /**
     * Applies local-image component style ([style]) to [view].
     *
     * Resolves stroke and fill colours from [style] and hands them to
     * [applyStrokeColors] together with the colour strings to replace
     * ([strokeColors], [firstFillColors], [secondFillColors]). Inside
     * [ViewDecorator.decorate] the margin, width, height and justify properties
     * are applied via [ViewStyleApplier] helpers and [view]'s layout parameters.
     *
     * @param view The [ThemeableLottieAnimationView] to style.
     * @param style The local-image component style, or null for none.
     * @param strokeColors Colour strings replaced by the stroke colour.
     * @param firstFillColors Colour strings replaced by the first fill colour.
     * @param secondFillColors Colour strings replaced by the second fill colour.
     */
    fun applyLocalImageStyles(
        view: ThemeableLottieAnimationView,
        style: LocalImageComponentStyle?,
        strokeColors: Array<String>,
        firstFillColors: Array<String>,
        secondFillColors: Array<String>,
    ) {
        // Each chain is null when any link is null, and a null colour makes applyStrokeColors skip
        // that whole group of colour strings.
        val filterStrokeColor = style?.b?.b?.b?.b
        val filterFillColor = style?.c?.b?.b?.b
        val filterFillColor2 = style?.c?.c?.b?.b
        applyStrokeColors(
            view,
            filterStrokeColor,
            filterFillColor,
            filterFillColor2,
            strokeColors,
            firstFillColors,
            secondFillColors,
        )

        // Colour filters are applied before and outside this block; only margin, size and justify
        // run inside decorate.
        ViewDecorator.decorate(
            view,
        ) {
            // With a null style every value below is null: margins are skipped, but applyWidth and
            // applyHeight are still called, with null.
            val margin = style?.g?.b
            val justify = style?.f?.b
            margin?.b?.let { ViewStyleApplier.applyMargins(view, it) }
            ViewStyleApplier.applyWidth(view, style?.e?.b?.b)
            val justifyType = justify?.b

            ViewStyleApplier.applyHeight(
                view,
                style?.d?.b?.b,
            )
            val layoutParams = view.layoutParams

            // Justify sets the horizontal bias inside a ConstraintLayout
            if (justifyType != null && layoutParams is ConstraintLayout.LayoutParams) {
                // The when is exhaustive over PositionType, so a new constant must get a bias
                // here. A bias of 0 pins to the start, 0.5 centres, and 1 pins to the end.
                layoutParams.horizontalBias = when (justifyType) {
                    PositionType.START -> 0.0f
                    PositionType.CENTER -> 0.5f
                    PositionType.END -> 1.0f
                }
            }
            // Reassigning layoutParams requests a new layout; changing the bias on the existing
            // object alone does not.
            view.layoutParams = layoutParams
        }
    }

    /**
     * Applies remote-image component style [component] to [view].
     *
     * Applies margins, width, height, and justify alignment from the component style,
     * falling back to attribute-defined width/height and then to the `personaCenterAlignRemoteAsset`
     * theme attribute when no explicit justify is set.
     *
     * For the fallback path (no explicit justify), if the
     * `personaCenterAlignRemoteAsset` theme attribute is `true` the view is horizontally
     * centred (bias 0.5f); otherwise it is left-aligned (bias 0.0f).
     *
     * @param view The [ImageView] to style.
     * @param component The remote-image [UiComponent] providing margin, size, and justify constraints.
     */
    fun applyRemoteImageStyles(
        view: ImageView,
        component: UiComponent.RemoteImage,
    ) {
        // Values from the component style take precedence; the image attributes are only a
        // fallback.
        val style = component.e
        style?.e?.b?.b?.let { ViewStyleApplier.applyMargins(view, it) }

        val imageAttrs = component.d
        ViewStyleApplier.applyWidth(
            view,
            // width from the component style
            style?.c?.b?.b
                // otherwise the width attribute with its "px" suffix removed
                ?: imageAttrs?.e?.let {
                    DPSize(it.replace("px", "").toDouble())
                },
        )
        ViewStyleApplier.applyHeight(
            view,
            style?.b?.b?.b
                ?: imageAttrs?.f?.let {
                    DPSize(it.replace("px", "").toDouble())
                },
        )

        val layoutParams = view.layoutParams
        val justify = style?.d?.b?.b
        if (justify != null) {
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.horizontalBias = when (justify) {
                    PositionType.START -> 0.0f
                    PositionType.CENTER -> 0.5f
                    PositionType.END -> 1.0f
                }
            }
        }

        // Without an explicit justify, the theme default replaces any bias set in the layout XML
        // whenever the parent is a ConstraintLayout.
        if (justify == null) {
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // Default alignment is based on the theme attribute
                layoutParams.horizontalBias = if (ThemeColors.resolveBoolean(
                        view.context,
                        R.attr.personaCenterAlignRemoteAsset,
                    )
                ) {
                    0.5f // center-align
                } else {
                    0.0f // left-align
                }
            }
        }

        view.layoutParams = layoutParams
    }

    /**
     * Applies colour filters to [view]'s Lottie animation.
     *
     * Parses each entry of [strokeColors] and passes it to [ThemeableLottieAnimationView.f]
     * with the replacement colour [strokeColor], then repeats for
     * [firstFillColors]/[firstFillColor] and [secondFillColors]/[secondFillColor].
     * A group whose replacement colour is null is skipped.
     *
     * @param view The [ThemeableLottieAnimationView] to filter.
     * @param strokeColor Replacement colour for the stroke colours, or null to skip.
     * @param firstFillColor Replacement colour for the first fill colours, or null to skip.
     * @param secondFillColor Replacement colour for the second fill colours, or null to skip.
     * @param strokeColors Colour strings to replace for the stroke.
     * @param firstFillColors Colour strings to replace for the first fill.
     * @param secondFillColors Colour strings to replace for the second fill.
     */
    fun applyStrokeColors(
        view: ThemeableLottieAnimationView,
        strokeColor: Int?,
        firstFillColor: Int?,
        secondFillColor: Int?,
        strokeColors: Array<String>,
        firstFillColors: Array<String>,
        secondFillColors: Array<String>,
    ) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Groups run
        // in order: stroke, then first fill, then second fill. An empty array applies nothing.
        strokeColor?.let { color ->
            strokeColors.forEach { target ->
                view.f(Color.parseColor(target), color)
            }
        }
        firstFillColor?.let { color ->
            firstFillColors.forEach { target ->
                view.f(Color.parseColor(target), color)
            }
        }
        secondFillColor?.let { color ->
            secondFillColors.forEach { target ->
                view.f(Color.parseColor(target), color)
            }
        }
    }
}

/*
 * Builds stack layouts by inflating a ConstraintLayout, giving each child view a fresh id and
 * adding it to the root. The children are then chained horizontally or vertically, with a spacer
 * view of the gap size between each pair of neighbours. All constraints go into one ConstraintSet
 * that is cloned from the inflated root and applied at the end. Style-driven padding and
 * background are deferred until after layout. Each spacer is also added to the views list of its
 * left or upper child's component, and the last child's component is held weakly by the spacer
 * before it.
 */
package app.imagefactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.styling.ClickableStackStyler
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements
import inquiry.components.ViewGroupComponent
import inquiry.databinding.ClickableStackHolder
import inquiry.databinding.HorizontalStackHolder
import inquiry.layout.LayoutHooks
import inquiry.render.RenderedView
import inquiry.units.DimensionUtils
import inquiry.widget.AssociatedComponentView
import java.lang.ref.WeakReference

object StackLayouts {
    /**
     * Inflates the clickable-stack layout and lays out the children along the axis chosen by the
     * style; a null style gives a horizontal chain with a 16 dp gap and no padding or background.
     */
    fun createClickableStack(
        context: Context,
        renderedViews: ArrayList<RenderedView>,
        childViews: List<View>,
        style: UiComponent.ClickableStackComponentStyle?
    ): ConstraintLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.pi2_ui_clickable_stack, null, false)
        // Both guidelines must exist in the inflated layout; the left one is checked first, so
        // only the first missing id is named in the exception.
        val missingId = when {
            ViewBindings.findChildViewById<Guideline>(view, R.id.left_guideline) == null -> R.id.left_guideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.right_guideline) == null -> R.id.right_guideline
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val binding = ClickableStackHolder(view as ConstraintLayout)
        val rootLayout = binding.root

        val set = ConstraintSet()
        // Cloning before the children are added keeps the layout's own constraints; the chain
        // helpers then add constraints for the new ids on top of them.
        set.clone(rootLayout)

        // Every child's existing id is overwritten, so the helpers' renderedViews lookups by view
        // id only match these same view objects after this step.
        val viewIds = childViews.map { view ->
            view.id = View.generateViewId()
            binding.root.addView(view)
            view.id
        } as ArrayList<Int>

        // The gap falls back to 16 dp and the pixel value is truncated, so 10.7 px becomes 10.
        val gapValue = style?.k?.b?.b?.c ?: 16.0
        val gapPx = DimensionUtils.dpToPx(gapValue).toInt()

        // Only an explicit non-horizontal axis selects the vertical chain; a missing axis counts
        // as horizontal.
        val horizontal = (style?.h?.b?.b ?: StyleElements.Axis.HORIZONTAL) == StyleElements.Axis.HORIZONTAL
        // Sizes are used only by the horizontal chain; the vertical chain ignores them.
        val sizes = style?.i?.b?.b
        val alignment = style?.j?.b?.b

        if (horizontal) {
            applyHorizontalChain(rootLayout, set, renderedViews, viewIds, sizes, alignment, gapPx)
        } else {
            applyVerticalChain(rootLayout, set, renderedViews, viewIds, alignment, gapPx)
        }

        // Let the styler handle padding and background
        if (style != null) {
            // Padding and background run in the after-layout hook, so they happen after applyTo
            // below has placed the children.
            LayoutHooks.runAfterLayout(rootLayout) {
                ClickableStackStyler.applyPadding(binding.root, style)
                binding.root.background = ClickableStackStyler.buildBackground(style, 1)
            }
        }

        // Constraints take effect only here, after both chain helpers have finished adding to the
        // set.
        set.applyTo(rootLayout)

        return rootLayout
    }

    /**
     * Lays out children left to right. For n children it adds n-1 spacers, each gapPx wide and 1
     * px tall. Widths come from sizes when they sum above zero; otherwise the chain is spread.
     */
    fun applyHorizontalChain(
        rootLayout: ConstraintLayout,
        set: ConstraintSet,
        renderedViews: ArrayList<RenderedView>,
        viewIds: ArrayList<Int>,
        sizes: IntArray?,
        alignment: StyleElements.PositionType?,
        gapPx: Int
    ) {
        // Null sizes give a total of 0, which selects a spread chain below instead of percent
        // widths.
        val total = sizes?.sum()?.toDouble() ?: 0.0
        val placeholderIds = ArrayList<Int>()

        // A spacer view between each pair of children holds the gap
        viewIds.forEachIndexed { index, id ->
            val placeholder = AssociatedComponentView(rootLayout.context)
            placeholder.id = View.generateViewId()

            if (index != viewIds.lastIndex) {
                // The spacer goes into the views list of the child's component only when K() on it
                // returns a ViewGroupComponent; otherwise it is just added to the layout.
                val firstRendered = renderedViews.find { it.view.id == id }
                (firstRendered
                    ?.component
                    ?.K() as? ViewGroupComponent)
                    ?.views
                    ?.add(placeholder)

                rootLayout.addView(placeholder)
                set.constrainedWidth(placeholder.id, true)
                set.constrainedHeight(placeholder.id, true)
                set.constrainHeight(placeholder.id, 1)
                set.constrainWidth(placeholder.id, gapPx)
                placeholderIds.add(placeholder.id)
            }
        }

        // Second pass wires the chain as parent start, child 0, spacer 0, child 1 and so on to
        // parent end. A single child is tied to both parent edges.
        viewIds.forEachIndexed { index, id ->
            val previousPlaceholder =
                if (index > 0) placeholderIds[index - 1] else null
            val currentPlaceholder =
                if (index != viewIds.lastIndex) {
                    placeholderIds[index].also {
                        // The child and spacer are linked in both directions, which
                        // ConstraintLayout needs to treat them as a chain.
                        set.connect(id, ConstraintSet.END, it,      ConstraintSet.START)
                        set.connect(it, ConstraintSet.END, viewIds[index + 1], ConstraintSet.START)
                        set.connect(it, ConstraintSet.START, id,   ConstraintSet.END)
                    }

                } else {
                    set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    // The last child's component is stored on the spacer before it through a
                    // WeakReference, so the spacer does not keep that component alive.
                    val renderedView = renderedViews.find { it.view.id == id }
                    renderedView?.component?.let { nonNullComponent ->
                        if( previousPlaceholder != null){
                            // This lookup finds the spacer because it was added to rootLayout in
                            // the first pass.
                            rootLayout
                                .findViewById<AssociatedComponentView>(previousPlaceholder)
                                .associatedComponents
                                .add(WeakReference(nonNullComponent))
                        }
                    }

                    null
                }

            if (previousPlaceholder != null) {
                set.connect(id, ConstraintSet.START, previousPlaceholder,     ConstraintSet.END)
            } else {
                set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            set.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
            set.constrainedHeight(id, true)

            // Example: sizes [1, 0, 3] give a total of 4, so child 0 gets 25% of the parent width,
            // child 1 wraps its content and child 2 gets 75%.
            if (total > 0) {
                val weight = (sizes?.get(index)?.toDouble() ?: 0.0) / total
                if (weight > 0.0) {
                    set.constrainPercentWidth(id, weight.toFloat())
                } else {
                    set.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                }
            } else {
                // The chain style is set on every child; ConstraintLayout reads it from the chain
                // head, so the first child's setting is the one that applies.
                set.setHorizontalChainStyle(id, ConstraintSet.CHAIN_SPREAD)
            }

            // Children and spacers are pinned to both parent edges, so with constrained height a
            // child never grows taller than the parent.
            set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            currentPlaceholder?.let {
                set.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(it, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }

            // START gives bias 0 and END gives 1; any other value, including null, centres the
            // child with 0.5.
            when (alignment) {
                StyleElements.PositionType.START  -> set.setHorizontalBias(id, 0f)
                StyleElements.PositionType.END -> set.setHorizontalBias(id, 1f)
                else           -> set.setHorizontalBias(id, .5f)
            }
        }
    }

    /**
     * Lays out children top to bottom with n-1 spacers, each gapPx tall and 1 px wide. Every child
     * stretches across the parent's full width and sizes are not used.
     */
    fun applyVerticalChain(
        rootLayout: ConstraintLayout,
        set: ConstraintSet,
        renderedViews: ArrayList<RenderedView>,
        viewIds: ArrayList<Int>,
        alignment: StyleElements.PositionType?,
        gapPx: Int
    ) {
        val placeholderIds = ArrayList<Int>()
        // A spacer view between each pair of children holds the gap
        viewIds.forEachIndexed { index, id ->
            val placeholder = AssociatedComponentView(rootLayout.context)
            placeholder.id = View.generateViewId()

            if (index != viewIds.lastIndex) {
                val firstRendered = renderedViews.find { it.view.id == id }
                (firstRendered
                    ?.component
                    ?.K() as? ViewGroupComponent)
                    ?.views
                    ?.add(placeholder)

                rootLayout.addView(placeholder)
                set.constrainedWidth(placeholder.id, true)
                set.constrainWidth(placeholder.id, 1)
                set.constrainedHeight(placeholder.id, true)
                set.constrainHeight(placeholder.id, gapPx)
                placeholderIds.add(placeholder.id)
            }
        }

        viewIds.forEachIndexed { index, id ->
            val previousPlaceholder =
                if (index > 0) placeholderIds[index - 1] else null
            val currentPlaceholder =
                if (index != viewIds.lastIndex) {
                    // Only the spacer's top is set here; its bottom is joined to the next child in
                    // the following iteration through previousPlaceholder.
                    placeholderIds[index].also { set.connect(it, ConstraintSet.TOP, id, ConstraintSet.BOTTOM) }
                } else {
                    set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    val renderedView = renderedViews.find { it.view.id == id }
                    renderedView?.component?.let { nonNullComponent ->
                        if( previousPlaceholder != null){
                            rootLayout
                                .findViewById<AssociatedComponentView>(previousPlaceholder)
                                .associatedComponents
                                .add(WeakReference(nonNullComponent))
                        }
                    }
                    null
                }

            // Only the first child is tied to the parent top; the rest hang from the spacer above
            // them.
            if (index == 0) {
                set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }

            previousPlaceholder?.also {
                set.connect(it, ConstraintSet.BOTTOM, id, ConstraintSet.TOP)
                // This back link completes the two-way spacer-to-child connection that forms the
                // vertical chain.
                set.connect(id, ConstraintSet.TOP,      it, ConstraintSet.BOTTOM)
            }

            set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            currentPlaceholder?.let {
                set.connect(it, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(it, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            set.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
            // MATCH_CONSTRAINT between the parent's start and end makes each child fill the parent
            // width.
            set.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)

            // START gives bias 0, END gives 1, and any other value centres the child vertically.
            when (alignment) {
                StyleElements.PositionType.START    -> set.setVerticalBias(id, 0f)
                StyleElements.PositionType.END -> set.setVerticalBias(id, 1f)
                else           -> set.setVerticalBias(id, .5f)
            }
        }
    }

    /**
     * Does the same as createClickableStack without the guideline check. It still picks a vertical
     * chain when the style's axis is not horizontal, and hands after-layout styling to
     * HorizontalStackStyleAction.
     */
    fun createHorizontalStack(
        context: Context,
        renderedViews: ArrayList<RenderedView>,
        childViews: List<View>,
        style: UiComponent.HorizontalStackComponentStyle?
    ): ConstraintLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.pi2_ui_horizontal_stack, null, false)
            ?: throw NullPointerException("rootView")
        val binding = HorizontalStackHolder(view as ConstraintLayout)

        val set = ConstraintSet()
        val rootLayout = binding.root
        set.clone(rootLayout)

        // With no children both chain helpers do nothing, and only the inflated layout's own
        // constraints are applied.
        val viewIds = childViews.map { view ->
            view.id = View.generateViewId()
            binding.root.addView(view)
            view.id
        } as ArrayList<Int>

        val gapValue = style?.k?.b?.b?.c ?: 16.0
        val gapPx = DimensionUtils.dpToPx(gapValue).toInt()

        val horizontal = (style?.h?.b?.b ?: StyleElements.Axis.HORIZONTAL) == StyleElements.Axis.HORIZONTAL
        val sizes = style?.i?.b?.b
        val alignment = style?.j?.b?.b

        if (horizontal) {
            applyHorizontalChain(rootLayout, set, renderedViews, viewIds, sizes, alignment, gapPx)
        } else {
            applyVerticalChain(rootLayout, set, renderedViews, viewIds, alignment, gapPx)
        }

        if (style != null) {
            // The action is registered only for a non-null style, so an unstyled stack keeps the
            // inflated layout's padding and background.
            LayoutHooks.runAfterLayout(rootLayout, HorizontalStackStyleAction(binding, style))
        }

        set.applyTo(rootLayout)
        return rootLayout

    }

}

/*
 * Shows the selfie review-captures screen of a workflow-driven UI. Each ReviewCaptures rendering
 * restyles the title, text, buttons, background and navigation bar, and rebinds every callback to
 * that rendering. Captured selfies appear in a RecyclerView that uses a linear list for zero or
 * one selfie and an auto-fitting grid otherwise. The companion object inflates the binding and
 * builds the runner. The private adapter reads its labels, selfies and text style only when
 * updateItems runs, so those fields must be set before that call.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.m1_2
import com.squareup.workflow1.ui.ViewBindingViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRunner
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Screen.ReviewCaptures
import com.jalrador.sdk2.inquiry.shared.BasicUiItemAdapter
import com.jalrador.sdk2.inquiry.shared.navigation.bindNavigationBar
import com.jalrador.sdk2.inquiry.shared.ui.applyInsetsAsPadding
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.styleText
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyButtonStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyTextStyle
import databinding.Pi2SelfieReviewCapturesBinding
import databinding.Pi2SelfieReviewItemBinding
import theming.applyBackgroundColor

/**
 * Keeps one binding for its lifetime; both layout managers are built once and swapped per
 * rendering instead of being recreated.
 */
internal class SelfieReviewCapturesRunner(
    private val binding: Pi2SelfieReviewCapturesBinding,
) : ViewRunner<ReviewCaptures> {

    private val imageAdapter = SelfieImageAdapter()
    private val linearLayoutManager = LinearLayoutManager(binding.root.context)

    // Column width comes from a dimension resource
    private val gridLayoutManager = GridAutoFitLayoutManager(
        binding.root.context,
        binding.root.context.resources.getDimensionPixelSize(2131166182),
    )

    /**
     * The adapter is attached once, and setHasFixedSize tells the RecyclerView that changes to its
     * items do not alter its own size.
     */
    init {
        binding.recyclerView.adapter = imageAdapter
        binding.recyclerView.setHasFixedSize(true)
        applyInsetsAsPadding(binding.root, 15)
    }

    /**
     * Runs for every new rendering; click listeners are replaced each time, so clicks always reach
     * the newest rendering's callbacks.
     */
    override fun showRendering(rendering: ReviewCaptures, viewEnvironment: ViewEnvironment) {
        // For example, three selfies select the grid, while one selfie selects the linear list.
        if (rendering.selfies.size <= 1) { // 1 or 0
            binding.recyclerView.layoutManager = linearLayoutManager
        } else {
            binding.recyclerView.layoutManager = gridLayoutManager
        }
        binding.title.styleText(rendering.texts.title)
        binding.text.styleText(rendering.texts.text)

        binding.primaryButton.apply {
            text = rendering.texts.primaryButton
            setOnClickListener { rendering.primaryButtonOnClick(Unit) }
        }

        binding.secondaryButton.apply {
            text = rendering.texts.secondaryButton
            setOnClickListener { rendering.secondaryButtonOnClick(Unit) }
        }

        val navigationBarView = binding.navigationBar

        // When styles or the color is null, the root and the view environment keep their current
        // background.
        val definedBackgroundColor = rendering.styles?.backgroundColorValue?.toInt()
        val root = binding.root
        if (definedBackgroundColor != null) {
            root.setBackgroundColor(definedBackgroundColor)
            viewEnvironment.applyBackgroundColor(definedBackgroundColor)
        }
        rendering.styles?.let {
            // A non-null result from m1_2.a replaces the color set just above, because it is
            // assigned to root.background afterwards.
            m1_2.a(it, root.context)?.let { background ->
                root.background = background
            }
        }

        rendering.styles?.let {
            // Top and bottom padding are cleared while left and right are kept, then the title
            // style is applied.
            it.titleStyleValue?.let { style ->
                binding.title.setPadding(
                    binding.title.paddingLeft,
                    0,
                    binding.title.paddingRight,
                    0,
                )
                binding.title.applyTextStyle(style)
            }
            it.textStyleValue?.let { style ->
                binding.text.setPadding(
                    binding.text.paddingLeft,
                    0,
                    binding.text.paddingRight,
                    0,
                )
                binding.text.applyTextStyle(style)
                // The adapter reuses the body text style for its item labels, and updateItems
                // re-attaches the list so the style is applied on bind.
                imageAdapter.textStyle = style
                imageAdapter.updateItems()
            }
            it.headerButtonColorValue?.let { colorInt ->
                navigationBarView.setControlsColor(colorInt.toInt())
            }
            it.buttonPrimaryStyleValue?.let { style ->
                binding.primaryButton.applyButtonStyle(style)
            }
            // The style is reached through two nested base levels and is applied only when both
            // are present.
            it.buttonSecondaryStyle?.base?.base?.let { style ->
                binding.secondaryButton.applyButtonStyle(style)
            }
            it.headerButtonColorValue?.let { colorInt ->
                navigationBarView.setControlsColor(colorInt.toInt())
            }
        }

        // updateItems maps selfies with whatever labels are set at that moment, so after the
        // second call the items carry both the new labels and the new selfies.
        imageAdapter.apply {
            labels = rendering.texts
            updateItems()
            selfies = rendering.selfies
            updateItems()
        }

        // The back and cancel lambdas capture this rendering, so they invoke its own callbacks.
        bindNavigationBar(
            rendering.navigationBar,
            { rendering.onBack() },
            { rendering.onCancel() },
            navigationBarView,
            root,
        )
    }

    /**
     * Delegates ViewFactory to a ViewBindingViewFactory, which inflates the binding and passes it
     * to the runner's constructor.
     */
    companion object : ViewFactory<ReviewCaptures> by ViewBindingViewFactory(
        ReviewCaptures::class,
        Pi2SelfieReviewCapturesBinding::inflate,
        ::SelfieReviewCapturesRunner,
    )

    private class SelfieImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * As a data class, its equality compares both the label and the selfie.
         */
        data class SelfieItem(
            val label: String?,
            val selfie: Selfie.Captured,
        )

        var labels: ReviewCaptures.Texts? = null
        var selfies: List<Selfie> = emptyList()
        var textStyle: TextBasedComponentStyle? = null

        private val adapterHelper = BasicUiItemAdapter<SelfieItem>(
            object : DiffUtil.ItemCallback<SelfieItem>() {
                // Identity and contents both use full equality, so any label or selfie change
                // makes DiffUtil treat the item as removed and re-inserted.
                override fun areItemsTheSame(oldItem: SelfieItem, newItem: SelfieItem) = oldItem == newItem

                override fun areContentsTheSame(oldItem: SelfieItem, newItem: SelfieItem) = oldItem == newItem
            },
        ).apply {
            // The binder runs for each bound item and reads textStyle at bind time, not at
            // registration.
            registerItem<SelfieItem, Pi2SelfieReviewItemBinding>(
                Pi2SelfieReviewItemBinding::inflate,
            ) { (label, selfie) ->
                image.setImageBitmap(selfie.bitmap)
                actionRowText.text = label
                textStyle?.let { actionRowText.applyTextStyle(it) }
            }
        }

        /**
         * Empty selfies are dropped. For example, [Captured Center, Empty, Captured Left] becomes
         * two items labeled centerLabel and leftLabel. A missing label leaves the item's label
         * null.
         */
        fun updateItems() {
            adapterHelper.attachToAdapter(
                this,
                selfies.mapNotNull { selfie ->
                    when (selfie) {
                        is Selfie.Captured -> {
                            SelfieItem(
                                label = when (selfie.pose) {
                                    Selfie.Pose.Center -> labels?.centerLabel
                                    Selfie.Pose.Left -> labels?.leftLabel
                                    Selfie.Pose.Right -> labels?.rightLabel
                                },
                                selfie = selfie,
                            )
                        }
                        is Selfie.Empty -> null
                    }
                },
            )
        }

        /**
         * These overrides forward to the helper, so the count and view types reflect the list most
         * recently attached.
         */
        override fun getItemCount() = adapterHelper.getItemCount()

        override fun getItemViewType(position: Int) = adapterHelper.getItemViewType(position)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            adapterHelper.onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            adapterHelper.onCreateViewHolder(parent, viewType)
    }
}

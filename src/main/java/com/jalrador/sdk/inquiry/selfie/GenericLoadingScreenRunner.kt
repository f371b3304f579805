/*
 * Shows the selfie loading animation, set up once in init rather than for each rendering. If the
 * theme supplies its own Lottie raw resource, that file is played. Otherwise the bundled animation
 * is tinted with theme colors and kept from playing frames before 318. The companion factory
 * inflates the binding and builds the runner.
 */
package com.jalrador.sdk.inquiry.selfie

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.GenericLoadingScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieGenericLoadingScreenBinding
import com.jalrador.sdk.inquiry.shared.getColorFromAttr

internal class GenericLoadingScreenRunner(
    private val binding: SelfieGenericLoadingScreenBinding
) : LayoutRunner<GenericLoadingScreen> {

    init {
        with(binding) {
            root.context.resourceFromAttr("personaInquiryLoadingLottieRaw").apply {
                // A type of 0 (TypedValue.TYPE_NULL) means the attribute was not resolved, so any
                // non-zero type is treated as a theme-provided animation resource.
                if (type != 0) {
                    binding.pendingAnimation.apply {
                        setAnimation(resourceId)
                        removeAllUpdateListeners()
                    }
                } else {
                    // Tint every layer of the default animation with the theme colors
                    pendingAnimation.addValueCallback(KeyPath("**"),
                        LottieProperty.STROKE_COLOR, object : SimpleLottieValueCallback<Int> {
                            // Lottie calls this while rendering, so the color is read from the
                            // current theme on each request instead of being fixed at setup.
                            override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                val rootView = binding.root
                                return rootView.context.getColorFromAttr(R.attr.colorAccent)
                            }
                        })

                    // Fills take colorPrimary, while the strokes above take colorAccent.
                    pendingAnimation.addValueCallback(KeyPath("**"),
                        LottieProperty.COLOR, object : SimpleLottieValueCallback<Int> {
                            override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                val rootView = binding.root
                                return rootView.context.getColorFromAttr(R.attr.colorPrimary)
                            }
                        })

                    // start the default animation at frame 318
                    pendingAnimation.setMinFrame(318)
                }
            }
        }
    }

    override fun showRendering(
        rendering: GenericLoadingScreen,
        viewEnvironment: ViewEnvironment
    ) {
    }

    /**
     * LayoutRunner.bind creates a new runner for each inflated view, so the init setup runs once
     * per view.
     */
    companion object : ViewFactory<GenericLoadingScreen> by LayoutRunner.bind(
        SelfieGenericLoadingScreenBinding::inflate,
        ::GenericLoadingScreenRunner,
    )
}

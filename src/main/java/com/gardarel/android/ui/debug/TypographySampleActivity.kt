/*
 * Debug screen that shows the app's type scale so the text styles can be compared side by side.
 * onCreate inflates the view binding and sets it as the content, then styles each sample TextView
 * in code. Most samples get a style resource through setTextAppearance, followed by an Inter font
 * weight. The four regular Text samples go through TextStyleApplier with a TextStyle instance
 * instead. The views come from the binding, so every styling step runs after inflation.
 */
package com.gardarel.android.ui.debug

import android.os.Bundle
import base.BaseActivity
import com.gardarel.js.R
import com.gardarel.js.databinding.ActivityTypographySampleBinding
import androidx.core.content.res.ResourcesCompat
import app.banner.TextStyle
import app.banner.TextStyleApplier

class TypographySampleActivity : BaseActivity() {

    /**
     * Set in onCreate before any view is used. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTypographySampleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTypographySampleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The typeface is assigned after setTextAppearance because the appearance call can apply
        // its own typeface from the style, and the later assignment wins. For example,
        // Display2XLBold ends up in inter_extra_bold whatever font the style names.
        with(binding.display2XLBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_Display2XLBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_extra_bold)
        }

        with(binding.displayXLBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplayXLBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_extra_bold)
        }

        with(binding.displayXLRegularProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplayXLRegular)
            typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }

        with(binding.displayLGBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplayLGBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_extra_bold)
        }

        with(binding.displayLGRegularProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplayLGRegular)
            typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }

        with(binding.displayMDBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplayMDBold)
            // Display MD bold uses inter_bold, while the other bold Display samples use
            // inter_extra_bold.
            typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        }

        with(binding.displayMDRegularProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplayMDRegular)
            typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }

        with(binding.displaySMBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplaySMBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_extra_bold)
        }

        with(binding.displaySMRegularProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_DisplaySMRegular)
            typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }

        // The regular Text samples, from LG down to XS, take their whole look from a TextStyle
        // object through TextStyleApplier, and no typeface is set here.
        TextStyleApplier.applyTextStyle(
            binding.textLGRegularProgrammatically,
            TextStyle.LgRegularTextStyle.INSTANCE
        )

        TextStyleApplier.applyTextStyle(
            binding.textMDRegularProgrammatically,
            TextStyle.MdRegularTextStyle.INSTANCE
        )

        TextStyleApplier.applyTextStyle(
            binding.textSMRegularProgrammatically,
            TextStyle.SmRegularTextStyle.INSTANCE
        )

        TextStyleApplier.applyTextStyle(
            binding.textXSRegularProgrammatically,
            TextStyle.XsRegularTextStyle.INSTANCE
        )

        // The bold Text weights step down with size: LG uses extra bold, MD uses bold, and SM and
        // XS use semi bold.
        with(binding.textLGBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_TextLGBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_extra_bold)
        }

        with(binding.textMDBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_TextMDBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        }

        with(binding.textSMBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_TextSMBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
        }

        with(binding.textXSBoldProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_TextXSBold)
            typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
        }

        // The two smallest sizes, 2XS and 3XS, have no bold and regular pair here, and both use
        // inter_medium.
        with(binding.text2xsProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_Text2XS)
            typeface = ResourcesCompat.getFont(context, R.font.inter_medium)
        }

        with(binding.text3xsProgrammatically) {
            setTextAppearance(R.style.NeighborAppText_Text3XS)
            typeface = ResourcesCompat.getFont(context, R.font.inter_medium)
        }
    }
}

/*
 * Draws a country and ID-class selection screen from a Screen.SelectCountryAndIdClassScreen
 * rendering onto an inflated layout. The companion object is the entry point: LayoutRunner.bind
 * inflates the binding and builds one runner per view, and the runner's showRendering then runs
 * for each new rendering. Each pass binds the navigation bar, texts, fields and submit button, and
 * applies optional styles last. The ID-class field opens only once a country is selected. Click
 * listeners are rebuilt on every pass, so they always hold the current screen.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.governmentid.Screen
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidSelectCountryAndIdClassBinding
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationBarBinder
import com.jalrador.sdk2.inquiry.shared.ui.InputSelectLayoutHelper
import com.jalrador.sdk2.inquiry.steps.ui.inputSelect.InputSelectViewHolder
import com.jalrador.sdk2.inquiry.steps.ui.styling.ButtonStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.InputSelectStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextStyler
import theme.BackgroundColors

internal class SelectCountryAndIdClassRunner(
    val binding: Pi2GovernmentidSelectCountryAndIdClassBinding,
) : LayoutRunner<Screen.SelectCountryAndIdClassScreen> {

    /**
     * Built once per runner from the root view, so it lasts across renderings rather than being
     * recreated in showRendering.
     */
    val inputSelectHelper = InputSelectViewHolder(binding.root)

    init {
        // Runs once per inflated view, before any rendering arrives.
        InputSelectLayoutHelper.configure(binding.inputSelectLayout, 15)
    }

    override fun showRendering(
        screen: Screen.SelectCountryAndIdClassScreen,
        viewEnvironment: ViewEnvironment,
    ) {
        NavigationBarBinder.bind(
            bindings = screen.navigation,
            onBackButtonClicked = screen.onBackPressed,
            onCancelClicked = screen.onDismiss,
            navView = binding.navigationBar,
            root = binding.root,
        )

        binding.title.text = screen.title

        // Holds the text of the first selected country option, or null when none is selected. For
        // example, with no selection it is null, which disables the ID-class field below.
        val selectedCountryId = screen.countries.selectedOptions().firstOrNull()?.text

        // Both the container and its inner edit text get listeners, built from this runner and the
        // current screen.
        binding.countryLayout.apply {
            setOnClickListener(
                CountryFieldClickListener(
                    this@SelectCountryAndIdClassRunner,
                    screen
                )
            )
            editText?.setOnClickListener(
                CountryEditTextClickListener(
                    this@SelectCountryAndIdClassRunner,
                    screen
                )
            )
            // A null selection clears the field's text.
            editText?.setText(selectedCountryId)
        }

        binding.idClassLayout.apply {
            // With no country selected, the field is only disabled. Listeners and text set by an
            // earlier rendering stay attached.
            if (selectedCountryId != null) {
                isEnabled = true
                editText?.isEnabled = true

                setOnClickListener(
                    IdClassFieldClickListener(
                        this@SelectCountryAndIdClassRunner,
                        screen
                    )
                )
                editText?.setOnClickListener(
                    IdClassEditTextClickListener(
                        this@SelectCountryAndIdClassRunner,
                        screen
                    )
                )
                // Shows the first selected ID class, or clears the field when none is selected.
                editText?.setText(screen.idClasses.selectedOptions().firstOrNull()?.text)
            } else {
                isEnabled = false
                editText?.isEnabled = false
            }
        }

        binding.description.text = screen.description

        binding.note.text = screen.note

        with(binding.submitButton) {
            isEnabled = screen.buttonEnabled
            // This listener gets only the screen, not the runner.
            setOnClickListener(SubmitClickListener(screen))
            text = screen.buttonText
        }

        // Styling runs only when the screen carries a style, and each part below is skipped on its
        // own when null.
        screen.style?.let { styles ->
            styles.backgroundColorValue?.let {
                val backgroundColor = it.toInt()
                binding.root.setBackgroundColor(backgroundColor)
                // Also passes the same colour to BackgroundColors together with the view
                // environment.
                BackgroundColors.setBackgroundColor(viewEnvironment, backgroundColor)
            }
            styles.titleStyle?.base?.base?.let { textStyleDto ->
                TextStyler.style(binding.title, textStyleDto)
            }
            // One text style is shared by both the description and the note.
            styles.textStyle?.base?.base?.let { textStyleDto ->
                TextStyler.style(binding.description, textStyleDto)
                TextStyler.style(binding.note, textStyleDto)
            }
            styles.inputSelectStyle?.base?.base?.let { styleDto ->
                InputSelectStyler.style(binding.countryLayout, styleDto)
                InputSelectStyler.style(binding.idClassLayout, styleDto)
            }
            styles.buttonPrimaryStyle?.base?.base?.let { styleDto ->
                ButtonStyler.style(binding.submitButton, styleDto)
            }
        }
    }

    /**
     * Implements ViewFactory by delegation. Each inflated
     * Pi2GovernmentidSelectCountryAndIdClassBinding is wrapped in a new runner through its
     * constructor reference.
     */
    companion object : ViewFactory<Screen.SelectCountryAndIdClassScreen> by LayoutRunner.bind(
        Pi2GovernmentidSelectCountryAndIdClassBinding::inflate,
        ::SelectCountryAndIdClassRunner
    )
}

/*
 * Renders one screen state as a scrolling column: a title, then one row per selection option
 * chosen by the option's type, then a full-width action button. Every row's click goes back
 * through the state's onSelectionOptionClicked with that option, so the handling of a selection
 * stays with the state. The button takes its label, enabled flag and click handler from
 * actionButtonData.
 */
package app.payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.compose3.VerticalSpacer
import app.ui.theme.ActionButtonData
import app.ui.theme.AppColorPalette
import app.ui.theme.titleText
import theme.titleTextStyle

internal object PaymentMethodSelectionContent {
    @Composable
    fun renderState(state:PaymentSelectionViewModel.ScreenState) {
        // The background comes before scrolling, so it fills the whole viewport. The 16dp padding
        // comes after, so it applies inside the scrolled content and moves with it.
        val columnModifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background).verticalScroll(rememberScrollState()).padding(16.dp)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = columnModifier ){
            Text(text = state.title, style = titleTextStyle, color = AppColorPalette.titleText(MaterialTheme.colors))
            VerticalSpacer(8.dp)
            // A spacer follows every option. For example, three options plus the spacer after the
            // title give 32dp of gaps above the button.
            for (selectionOption in state.selectionOptions){
                when(selectionOption){
                    is PaymentSelectionViewModel.SelectionOption.NewCardSourceOption ->
                        showCardOption(option = selectionOption, data = state.newCardOptionStateData) {
                        state.onSelectionOptionClicked(selectionOption)
                    }
                    is PaymentSelectionViewModel.SelectionOption.ExistingPaymentMethodSourceOption ->
                        showBankOption(option = selectionOption) {
                        state.onSelectionOptionClicked(selectionOption)
                    }
                    is PaymentSelectionViewModel.SelectionOption.GooglePaySourceOption ->
                        showGooglePayOption(option = selectionOption,onClick = {
                        state.onSelectionOptionClicked(selectionOption)
                    })
                }
                VerticalSpacer(8.dp)
            }
            val actionButtonData:ActionButtonData = state.actionButtonData
            val label:String = actionButtonData.text
            val modMod:Modifier = Modifier.fillMaxWidth()
            drawButton(onClick = actionButtonData.onClick, text = label, enabled = actionButtonData.isEnabled, modifier = modMod)

        }
    }

}

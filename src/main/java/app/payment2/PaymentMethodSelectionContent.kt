package app.payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.drawButton
import app.ui.theme.ActionButtonData
import app.ui.theme.AppColorPalette
import designsystem.AppTypography
import h1.b2_2
import spacers.VerticalSpacer

internal object PaymentMethodSelectionContent {
    @Composable
    fun renderState(state:PaymentSelectionViewModel.ScreenState) {
        // The background is applied before the 16 dp padding, so it fills the whole area while the
        // content is inset.
        val columnModifier = b2_2.c(Modifier.fillMaxSize().background(MaterialTheme.colors.b()), b2_2.b(currentComposer)).padding(16.dp)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = columnModifier ){
            Text(text = state.title, style = AppTypography.titleStyle, color = AppColorPalette.titleTextColor(MaterialTheme.colors))
            VerticalSpacer(8.dp)
            // Options render in list order, each followed by an 8 dp spacer; three options give
            // four spacers counting the one after the title.
            for (selectionOption in state.selectionOptions){
                when(selectionOption){
                    is PaymentSelectionViewModel.SelectionOption.NewCardOption ->
                        showCardOption(item = selectionOption, newCardOptionState = state.newCardOptionState) {
                        // Every branch routes its click back to the state's
                        // onSelectionOptionClicked with the option itself.
                        state.onSelectionOptionClicked(selectionOption)
                    }
                    is PaymentSelectionViewModel.SelectionOption.ExistingPaymentMethodOption ->
                        showBankOption(item = selectionOption) {
                        state.onSelectionOptionClicked(selectionOption)
                    }
                    is PaymentSelectionViewModel.SelectionOption.GooglePayOption ->
                        showGooglePayOption(item = selectionOption,onOptionSelected = {
                        state.onSelectionOptionClicked(selectionOption)
                    })
                    else -> {
                    }
                }
                VerticalSpacer(8.dp)
            }
            // Label, enabled flag and click handler all come from the state; nothing here gates
            // the click.
            val actionButtonData:ActionButtonData = state.actionButtonData
            val label:String = actionButtonData.label
            val modMod:Modifier = Modifier.fillMaxWidth()
            drawButton(onClick = actionButtonData.onClick, label=label, enabled = actionButtonData.enabled, modifier = modMod)

        }
    }

}

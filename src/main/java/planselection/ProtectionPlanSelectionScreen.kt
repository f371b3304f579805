/*
 * Renders the plan-selection ViewState: a centred spinner while loading, the error text with a
 * retry button, or the scrolling plan list above a fixed footer. Each option is a radio button
 * beside its details; plan rows pass their quote to the option's click action, the selected cancel
 * row ignores clicks, and the deselected cancel row runs its own action. Every click goes back
 * through lambdas carried in the state, so the screen keeps no state of its own beyond the scroll
 * position. The footer shows either one action button or call and email buttons.
 */
package planselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import animation.FormatUtils
import app.protection.ProtectionPlanViewModel.Footer
import app.protection.ProtectionPlanViewModel.OptionItem
import app.protection.ProtectionPlanViewModel.ViewState
import app.ui.components.AppButton
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.alertText
import app.ui.theme.cautionText
import app.ui.theme.footerBackground
import app.ui.theme.textSecondary
import com.gardarel.js.R

/**
 * The plan selection step of protection-plan management: loading, an error with retry, or the
 * plans to pick from with the footer that moves on or offers contact.
 */
@Composable
fun ProtectionPlanSelectionScreen(state: ViewState) {
    // The box fills the screen and centres its child, which places the spinner and the error
    // column in the middle; the success content fills the whole box instead.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            ViewState.LoadingState -> CircularProgressIndicator()
            is ViewState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = state.errorMessage,
                    style = Typography.bodyLarge,
                    color = AppColorPalette.textPrimary(MaterialTheme.colors)
                )
                // Retry only runs the state's action; the screen changes when a new state arrives.
                TextButton(onClick = state.retryClickAction) {
                    Text(stringResource(R.string.retry))
                }
            }
            is ViewState.Successful -> SelectionContent(state)
        }
    }
}

/**
 * The scrolling body sits above the footer in one full-size column.
 */
@Composable
private fun SelectionContent(state: ViewState.Successful) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) bounds the scrolling area to the height the footer leaves; without it the
        // body would take all the height and push the footer off the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = state.title,
                style = Typography.displayMedium,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            // Copied to a local so the is-check below can smart-cast it and read readableDate.
            val subtitle = state.subtitle
            // Only a passed deadline adds a subtitle line; any other subtitle kind shows nothing
            // here.
            if (subtitle is ViewState.SubtitleState.PassedDeadLine) {
                Text(
                    text = stringResource(R.string.pp_deadline_passed_x, subtitle.readableDate),
                    modifier = Modifier.padding(top = 8.dp),
                    style = Typography.bodyLarge,
                    color = AppColorPalette.textSecondary(MaterialTheme.colors)
                )
            }
            Spacer(Modifier.height(16.dp))
            // Dividers go only between rows: index 0 gets none, so three options draw two
            // dividers.
            state.selectionOptionItems.forEachIndexed { index, item ->
                if (index != 0) Divider()
                OptionRow(item)
            }
            // The upgrade note appears only when hopingToUpgradeInfo is present.
            state.hopingToUpgradeInfo?.let {
                Text(
                    text = stringResource(R.string.pp_hoping_to_upgrade_x, it.upgradeDeadline),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = Typography.bodyLarge,
                    color = AppColorPalette.textSecondary(MaterialTheme.colors)
                )
            }
            // This only runs the info data's action; showing the learn-more sheet is up to that
            // action.
            TextButton(onClick = state.protectionPlanInfoDialogData.learnMoreClickAction) {
                Text(stringResource(R.string.pp_learn_more))
            }
        }
        // Outside the scrolling column, so it stays visible however long the plan list is.
        SelectionFooter(state.footer)
    }
}

/**
 * Maps each option kind to a choice row: a plan row passes its own quote to its click action, the
 * selected cancel row's click does nothing, and the deselected cancel row runs its own action.
 */
@Composable
private fun OptionRow(item: OptionItem) {
    when (item) {
        is OptionItem.PlanOptionItem -> ChoiceRow(
            selected = item.isSelected,
            enabled = item.isEnabled,
            onClick = { item.onOptionClickedAction(item.planQuote) }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name the spare width, so a long name wraps and the price
                // keeps the row's right edge.
                Text(
                    text = item.planQuote.name,
                    modifier = Modifier.weight(1f),
                    style = Typography.titleSmall,
                    color = AppColorPalette.textPrimary(MaterialTheme.colors)
                )
                Text(
                    text = stringResource(
                        R.string.x_slash_month,
                        FormatUtils.formatCurrency(2, item.planQuote.priceDollars)
                    ),
                    style = Typography.titleSmall,
                    color = AppColorPalette.textPrimary(MaterialTheme.colors)
                )
            }
            // The deductible line always shows; a null colour means secondary text.
            NoteText(stringResource(R.string.pp_deductible_x, item.readableDeductible), null)
            item.attentionNote?.let { NoteText(it, null) }
            // The optional notes follow only when present, and the warning takes the alert colour.
            item.warningNote?.let { NoteText(it, AppColorPalette.alertText(MaterialTheme.colors)) }
        }
        is OptionItem.SelectedCancelOptionItem -> ChoiceRow(selected = true, enabled = true, onClick = {}) {
            // Already selected, so under the title this row adds the deadline body and the
            // caution-coloured warning, each only when present.
            CancelTitle()
            item.upgradeDeadline?.let {
                NoteText(stringResource(R.string.decline_protection_option_body, it), null)
            }
            item.warningText?.let { NoteText(it, AppColorPalette.cautionText(MaterialTheme.colors)) }
        }
        is OptionItem.DeselectedCancelOptionItem ->
            ChoiceRow(selected = false, enabled = true, onClick = item.clickAction) { CancelTitle() }
    }
}

/**
 * A full-width row with a radio button; the row and the radio share onClick and enabled, so a
 * disabled plan ignores taps on either.
 */
@Composable
private fun ChoiceRow(
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // clickable comes before padding, so the tap area includes the vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 12.dp)
    ) {
        // Tapping the radio itself does the same as tapping the row.
        RadioButton(selected = selected, onClick = onClick, enabled = enabled)
        Column(modifier = Modifier.padding(start = 8.dp)) { content() }
    }
}

/**
 * The title shared by both cancel rows.
 */
@Composable
private fun CancelTitle() {
    Text(
        text = stringResource(R.string.pp_no_protection_plan),
        style = Typography.titleSmall,
        color = AppColorPalette.textPrimary(MaterialTheme.colors)
    )
}

/**
 * A note under an option; callers pass null for plain secondary text or a colour for alerts and
 * cautions.
 */
@Composable
private fun NoteText(text: String, color: androidx.compose.ui.graphics.Color?) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        style = Typography.bodyMedium,
        color = color ?: AppColorPalette.textSecondary(MaterialTheme.colors)
    )
}

/**
 * The footer's buttons sit right-aligned on the footer background.
 */
@Composable
private fun SelectionFooter(footer: Footer) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorPalette.footerBackground(MaterialTheme.colors))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // A RegularFooter without actionButtonData still draws the coloured bar, just with no
        // button.
        when (footer) {
            is Footer.RegularFooter -> footer.actionButtonData?.let {
                // The button's enabled and loading flags come straight from the state.
                AppButton(it.text, it.onClick, enabled = it.isEnabled, isLoading = it.isLoading)
            }
            is Footer.ContactUsFooter -> {
                // The contact footer offers both call and email, each running its own action.
                TextButton(onClick = footer.phoneCallClickAction) { Text(stringResource(R.string.pp_call_us)) }
                TextButton(onClick = footer.emailClickAction) { Text(stringResource(R.string.pp_email_us)) }
            }
        }
    }
}

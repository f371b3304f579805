/*
 * Renders selection questions in two forms. SelectionQuestionBody lists every option as its own
 * tappable card. SelectionQuestionCard shows one card summarising the current choice, and tapping
 * it opens a dropdown of all options. Both use HeaderText for the title and description and
 * SelectionOptionRow for an option's icon and text, and they get their bordered, clickable surface
 * from selectableBackground. Selection is not stored here: a tap passes the option's tagObject to
 * its onOptionClicked, and isSelected, errors and typed answers are read back from the question on
 * the next composition. The only local state is the card's expanded flag.
 */
package app.selection

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.descriptionText
import app.ui.theme.errorText
import app.ui.theme.hintText
import app.ui.theme.selectedBackground
import app.ui.theme.selectedText
import app.ui.theme.titleText
import app.ui.theme.unselectedBackground
import app.ui.theme.unselectedText
import coil3.compose.rememberAsyncImagePainter

/**
 * The caller owns visibility through expanded and setExpanded. Dismissing the menu or tapping any
 * item collapses it. An item tap first reports the option's tagObject and then closes the menu.
 */
@Composable
internal fun <T> DropDownMenuComposable(
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
    selectionQuestion: SelectionQuestion<T>
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { setExpanded(false) },
        modifier = Modifier.fillMaxWidth(0.8f)
    ) {
        // Every option is listed, including the one that is already selected.
        selectionQuestion.optionItems.forEachIndexed { _, item ->
            DropdownMenuItem(
                onClick = {
                    item.onOptionClicked(item.tagObject)
                    setExpanded(false)
                },
            ) {
                DropdownOptionItem(item)
            }
        }
    }
}

/**
 * Title and description are each optional, and nothing is drawn when both are null. The padding
 * keeps 8dp above and below the pair. With both present, the title's 2dp bottom and the
 * description's 2dp top leave a 4dp gap. With only one present, that text gets 8dp on both sides.
 */
@Composable
fun <T> HeaderText(
    selectionQuestion: SelectionQuestion<T>,
    style: TextStyle = Typography.titleLarge
) {
    selectionQuestion.title?.let {
        Text(
            text = it,
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = if (selectionQuestion.desc == null) 8.dp else 2.dp
            ),
            color = AppColorPalette.titleText(MaterialTheme.colors),
            style = style
        )
    }
    selectionQuestion.desc?.let {
        Text(
            text = it,
            modifier = Modifier.padding(
                start = 0.dp,
                top = if (selectionQuestion.title == null) 8.dp else 2.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            color = AppColorPalette.descriptionText(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
}

/**
 * Builds one option card, followed by an optional typed-answer field and an optional error line.
 * selectMultiple changes only alignment, centring the row and its text column. It does not change
 * how clicks behave.
 */
@Composable
fun <T> SelectionOptionItem(
    selectionOption: SelectionOption<T>,
    selectMultiple: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        val errorMessage = selectionOption.errorMessage
        // The whole padded card is the click target. A non-blank error gives it the error border
        // colour, and that takes precedence over the selected colour.
        Column(
            modifier = selectableBackground(
                isSelected = selectionOption.isSelected,
                hasError = !errorMessage.isNullOrBlank(),
                onClick = { selectionOption.onOptionClicked(selectionOption.tagObject) }
            ).then(Modifier.fillMaxWidth())
        ) {
            SelectionOptionRow(
                option = selectionOption,
                selectMultiple = selectMultiple
            )
        }
        // The typed-answer field appears only while the option is selected and has a
        // customTypedAnswer. Deselecting hides it, but whatever text the option holds is left
        // untouched.
        if (selectionOption.isSelected && selectionOption.customTypedAnswer != null) {
            LabeledTextField(customAnswer = selectionOption.customTypedAnswer)
        }
        // An error that is null or blank counts as no error, for both this line and the border.
        if (!errorMessage.isNullOrBlank()) {
            Text(
                text = errorMessage.orEmpty(),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColorPalette.errorText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        }
        // This trailing 8dp is what separates consecutive option cards in a list.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * A controlled field: it shows customAnswer.currentAnswer and passes each edit to
 * onTypeCustomAnswerTextUpdated. The visible text changes only after the owner updates
 * currentAnswer. A null hint drops the label entirely rather than showing an empty one.
 */
@Composable
private fun LabeledTextField(customAnswer: CustomTypedAnswer) {
    Spacer(modifier = Modifier.height(8.dp))
    val hint = customAnswer.typeCustomAnswerHint
    OutlinedTextField(
        value = customAnswer.currentAnswer,
        onValueChange = customAnswer.onTypeCustomAnswerTextUpdated,
        modifier = Modifier.fillMaxWidth(),
        label = hint?.let { { Text(it) } },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            textColor = MaterialTheme.colors.onSurface
        )
    )
}

/**
 * Icon and text of one option. The selected state recolours the icon tint, title and description
 * together, so all three stay in step.
 */
@Composable
private fun <T> SelectionOptionRow(
    option: SelectionOption<T>,
    modifier: Modifier = Modifier,
    selectMultiple: Boolean = false
) {
    Row(
        horizontalArrangement = if (selectMultiple) Arrangement.Center else Arrangement.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // The when has no else branch, so it has to cover every SelectionIcon subtype. Resource
        // icons load synchronously, while URL icons go through Coil's remembered async painter.
        option.icon?.let { icon ->
            val painter = when (icon) {
                is SelectionIcon.ResourceIcon -> painterResource(icon.iconRes)
                is SelectionIcon.UrlIcon -> rememberAsyncImagePainter(model = icon.iconUrl)
            }
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                tint = if (option.isSelected)
                    AppColorPalette.selectedBackground(MaterialTheme.colors)
                else
                    AppColorPalette.unselectedText(MaterialTheme.colors)
            )
            // The 8dp gap exists only when an icon is drawn, so text without an icon starts flush.
            Spacer(modifier = Modifier.width(8.dp))
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (selectMultiple) Alignment.CenterHorizontally else Alignment.Start,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Text(
                text = option.name,
                modifier = Modifier,
                color = if (option.isSelected)
                    AppColorPalette.selectedText(MaterialTheme.colors)
                else AppColorPalette.titleText(MaterialTheme.colors),
                style = Typography.titleSmall
            )
            option.desc?.let {
                Text(
                    text = it,
                    modifier = Modifier,
                    color = if (option.isSelected)
                        AppColorPalette.selectedText(MaterialTheme.colors)
                    else AppColorPalette.descriptionText(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Inline, non-dropdown form. The question-level error sits between the header and the options.
 * Each option is drawn with the default single-choice alignment.
 */
@Composable
fun SelectionQuestionBody(
    selectionQuestion: SelectionQuestion<*>,
    style: TextStyle = Typography.titleLarge
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .animateContentSize()
    ) {
        HeaderText(selectionQuestion, style)
        val errorMessage = selectionQuestion.errorMessage
        if (!errorMessage.isNullOrBlank()) {
            Text(
                text = errorMessage.orEmpty(),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColorPalette.errorText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        }
        selectionQuestion.optionItems.forEach { item ->
            SelectionOptionItem(item)
        }
    }
}

/**
 * Dropdown form. The card shows the first option whose isSelected is true. If several are
 * selected, only that first one appears in the summary. With none selected, the question's
 * dropDownHint is shown in the hint colour.
 */
@Composable
fun <T> SelectionQuestionCard(
    selectionQuestion: SelectionQuestion<T>,
    modifier: Modifier = Modifier,
    style: TextStyle = Typography.titleLarge,
    backgroundColor: Color = AppColorPalette.unselectedBackground(MaterialTheme.colors)
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.animateContentSize()
    ) {
        HeaderText(selectionQuestion, style)
        // remember keeps expanded across recompositions only while this card stays in the
        // composition. The destructured setter is shared by the row, the arrow icon and the menu.
        val (expanded, setExpanded) = remember { mutableStateOf(false) }
        val dropdownIcon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
        // The border turns to the selected colour as soon as any option is selected. The
        // question's error still overrides that colour.
        val selectedOption = selectionQuestion.optionItems.firstOrNull { it.isSelected }
        val isSelected = selectedOption != null
        val errorMessage = selectionQuestion.errorMessage
        val isError = !errorMessage.isNullOrBlank()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    selectableBackground(
                        isSelected = isSelected,
                        hasError = isError,
                        color = backgroundColor,
                        onClick = { setExpanded(!expanded) },
                    )
                )
        ) {
            // weight(1f) on either branch takes the leftover width, which keeps the arrow icon at
            // the row's end.
            if (selectedOption != null) {
                SelectionOptionRow(
                    option = selectedOption,
                    modifier = Modifier.weight(1f)
                )
            } else {
                Text(
                    text = selectionQuestion.dropDownHint.orEmpty(),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    color = AppColorPalette.hintText(MaterialTheme.colors),
                    style = Typography.titleSmall
                )

            }
            // The arrow has its own toggle as well as the row's, so tapping either the arrow or
            // the rest of the card flips expanded.
            Icon(
                imageVector = dropdownIcon,
                contentDescription = "Open question dropdown",
                modifier = Modifier
                    .clickable { setExpanded(!expanded) }
                    .align(Alignment.CenterVertically),
                tint = AppColorPalette.unselectedText(MaterialTheme.colors)
            )
        }
        // A typed-answer field is shown only for the chosen option. No isSelected check is needed
        // here because selectedOption was already filtered on it.
        selectedOption?.customTypedAnswer?.let {
            LabeledTextField(customAnswer = it)
        }
        // Placed after the row and the typed-answer field inside the same column, with visibility
        // driven by the shared expanded state.
        DropDownMenuComposable(
            expanded = expanded,
            setExpanded = setExpanded,
            selectionQuestion = selectionQuestion
        )
        if (isError) {
            Text(
                text = errorMessage.orEmpty(),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColorPalette.errorText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

// Border colour animates between error, selected and the given colour.
@Composable
private fun selectableBackground(
    isSelected: Boolean,
    hasError: Boolean,
    color: Color = AppColorPalette.unselectedBackground(MaterialTheme.colors),
    onClick: () -> Unit
): Modifier {
    // Example: hasError true with isSelected true gives the error colour. Both false gives the
    // passed-in color, which defaults to unselectedBackground. Changes between these animate
    // instead of switching instantly.
    val borderColor = animateColorAsState(
        when {
            hasError -> AppColorPalette.errorText(MaterialTheme.colors)
            isSelected -> AppColorPalette.selectedBackground(MaterialTheme.colors)
            else -> color
        }
    )
    // Order matters. The shadow is drawn first. Clipping comes before the background so the
    // surface gets rounded corners, and the border is drawn on top of it. The padding comes after
    // clickable, so the 20dp by 16dp inner space is part of the click and ripple area.
    return Modifier
        .shadow(1.dp, MaterialTheme.shapes.small)
        .clip(MaterialTheme.shapes.small)
        .background(MaterialTheme.colors.surface)
        .border(
            width = 1.5.dp,
            color = borderColor.value,
            shape = MaterialTheme.shapes.small
        )
        .clickable(onClick = { onClick() })
        .padding(horizontal = 20.dp, vertical = 16.dp)
        .animateContentSize()
}

/*
 * Renders a storage questionnaire screen in Compose from a
 * StorageQuestionnaireViewModel.ScreenState. renderDetails is the entry point: with a null state
 * it draws only an empty surface, otherwise it stacks a scrolling body (listing card, duration
 * question, optional inventory questions, inquiry message, optional booking row) above a bottom
 * action bar that stays outside the scroll. The text fields take their values from the state and
 * send every edit back through the state's callbacks, so the shown text changes only when the
 * caller supplies updated state. An error is shown as a red outline plus a message line under the
 * field.
 */
package app.di.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.selection.SelectionQuestionCard
import app.button.drawButtonData
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.isInPreview
import app.compose3.spToDp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.dividerColor
import app.ui.theme.errorText
import app.ui.theme.outline
import app.ui.theme.rating
import app.ui.theme.textSecondary
import app.ui.theme.unselectedBackground
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R

/**
 * Declared on ColumnScope so that its error text, which sits after the padded inner Column, goes
 * straight into the caller's column rather than into a new layout.
 */
@Composable
fun ColumnScope.renderSummary(state: StorageQuestionnaireViewModel.ScreenState) {
    val header = state.customInquiryMessageQuestion
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            text = header.title,
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.displayLarge
        )
        Text(
            text = header.subtitle,
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            style = Typography.displayMedium
        )
        VerticalSpacer(8.dp)
        // The field holds no text of its own: it shows inquiryMessageText and passes each
        // keystroke to onTextUpdated, so typing has no visible effect until the state is updated.
        // A non-null errorMessage turns the outline to the error colour, and minLines = 4 keeps at
        // least four lines of height even when the text is empty.
        OutlinedTextField(
            value = header.inquiryMessageText,
            onValueChange = header.onTextUpdated,
            modifier = Modifier.fillMaxWidth(),
            textStyle = Typography.displayMedium,
            isError = header.errorMessage != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
            minLines = 4,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onSurface,
                backgroundColor = MaterialTheme.colors.surface
            )
        )
    }
    // Copying errorMessage into a local lets the compiler treat it as non-null inside the if,
    // which a property read from another class would not allow.
    val subtitleError = header.errorMessage
    if (subtitleError != null) {
        VerticalSpacer(2.dp)
        Text(
            text = subtitleError,
            color = AppColorPalette.errorText(MaterialTheme.colors),
            style = Typography.displayMedium
        )
    }
}

/**
 * Draws the screen's bottom bar: the state's actionButtonData is rendered as one full-width button
 * on the background colour, with 12dp side and 24dp top and bottom padding.
 */
@Composable
fun renderImage(state: StorageQuestionnaireViewModel.ScreenState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 12.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        drawButtonData(
            state.actionButtonData,
            Modifier.fillMaxWidth(),
            Typography.titleLarge
        )
    }
}

@Composable
fun renderListingCard(data: StorageQuestionnaireViewModel.HeaderData) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the 100dp image and its 16dp
        // end padding, so long titles wrap instead of pushing the image off screen.
        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = data.title,
                style = Typography.titleSmall,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            Text(
                text = data.subtitle,
                style = Typography.titleMedium,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            // The star icon and rating text appear only when a rating is present, and the 8dp gap
            // is added with them, so a card without a rating has no empty space.
            if (data.rating != null) {
                VerticalSpacer(8.dp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.star_fill),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColorPalette.rating(MaterialTheme.colors)
                    )
                    HorizontalSpacer(4.dp)
                    Text(
                        text = data.rating,
                        style = Typography.displayMedium,
                        color = AppColorPalette.rating(MaterialTheme.colors)
                    )
                }
            }
        }
        Column {
            // Static illustration in compact mode, otherwise the listing photo
            val painter = if (isInPreview()) {
                painterResource(R.drawable.il_nbr_lady_with_boxes)
            } else {
                rememberAsyncImagePainter(data.listingPhotoUrl)
            }
            // ContentScale.Crop fills the whole 100dp square, cutting off any overflow, and the
            // clip rounds the corners to 12dp.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun renderDetails(state: StorageQuestionnaireViewModel.ScreenState?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        if (state != null) {
            // weight(1f) makes the scrolling area take only the height left after the divider and
            // bottom bar, which keeps the bar pinned at the bottom. Because padding comes after
            // verticalScroll, the 24dp inset scrolls along with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp)
            ) {
                renderListingCard(state.header)
                Divider(
                    modifier = Modifier.padding(top = 24.dp),
                    color = AppColorPalette.outline(MaterialTheme.colors)
                )
                Column(modifier = Modifier.padding(top = 16.dp)) {
                    SelectionQuestionCard(
                        state.durationQuestion,
                        Modifier.fillMaxWidth(),
                        Typography.displayLarge,
                        AppColorPalette.unselectedBackground(MaterialTheme.colors)
                    )
                }
                // The vehicle inventory question is optional; when it is null, neither the
                // question nor its 16dp top padding is drawn.
                if (state.vehicleInventoryQuestion != null) {
                    Column(modifier = Modifier.padding(top = 16.dp)) {
                        SelectionQuestionCard(
                            state.vehicleInventoryQuestion,
                            Modifier.fillMaxWidth(),
                            Typography.displayLarge,
                            AppColorPalette.unselectedBackground(MaterialTheme.colors)
                        )
                    }
                }
                // The free-text inventory question is drawn only when the state provides one.
                state.nonVehicleInventoryQuestion?.let { renderLabeledField(it) }
                renderSummary(state)
                Divider(
                    modifier = Modifier.padding(vertical = 24.dp),
                    color = AppColorPalette.outline(MaterialTheme.colors)
                )
                // The booking row is optional, and the 24dp dividers around it stay in place even
                // when it is absent.
                state.spaceIsAvailableRow?.let { renderBookingAction(it) }
            }
            Divider(color = AppColorPalette.dividerColor(MaterialTheme.colors))
            renderImage(state)
        }
    }
}

/**
 * Same controlled-field pattern as renderSummary, but here the error text stays inside this
 * function's own padded Column.
 */
@Composable
fun renderLabeledField(field: StorageQuestionnaireViewModel.NonVehicleInventoryQuestion) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            text = field.title,
            style = Typography.displayLarge,
            color = AppColorPalette.textPrimary(MaterialTheme.colors)
        )
        VerticalSpacer(8.dp)
        OutlinedTextField(
            value = field.inventoryText,
            onValueChange = field.onInventoryTextUpdated,
            modifier = Modifier.fillMaxWidth(),
            textStyle = Typography.displayMedium,
            isError = field.errorMessage != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
            minLines = 4,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onSurface,
                backgroundColor = MaterialTheme.colors.surface
            )
        )
        field.errorMessage?.let {
            VerticalSpacer(2.dp)
            Text(
                text = it,
                style = Typography.displayMedium,
                color = AppColorPalette.errorText(MaterialTheme.colors)
            )
        }
    }
}

@Composable
fun renderBookingAction(row: StorageQuestionnaireViewModel.SpaceIsAvailableRow) {
    val message = stringResource(
        R.string.Xs_space_is_available,
        row.hostFirstName
    )
    val sendAndBook = stringResource(R.string.send_and_book)
    val secondary = AppColorPalette.textSecondary(MaterialTheme.colors)
    val accent = AppColorPalette.accent(MaterialTheme.colors)
    // Builds one string of two parts: the host message in the secondary style, then a space and
    // the send-and-book link, which is tagged so a tap can be matched to it.
    val annotated: AnnotatedString = buildAnnotatedString {
        withStyle(Typography.displayMedium.toSpanStyle().copy(color = secondary)) {
            append(message)
        }
        append(" ")
        // The annotation covers only the link text pushed between here and pop(), so the message
        // and the space carry no tag.
        pushStringAnnotation(tag = "book_here", annotation = "book_here")
        withStyle(
            Typography.displayLarge.toSpanStyle().copy(
                color = if (!row.isEnabled) {
                    secondary
                } else {
                    accent
                }
            )
        ) {
            append(sendAndBook)
        }
        pop()
    }
    // ClickableText passes the character offset that was tapped. Querying the tag over the range
    // offset..offset returns only an annotation that covers that character. For example, with a
    // 20-character message the space is at offset 20 and the link starts at 21: a tap at offset 5
    // finds nothing, and a tap at 23 calls onBookHereClicked, but only if isEnabled is true.
    val onClick: (Int) -> Unit = { offset ->
        if (annotated.getStringAnnotations("book_here", offset, offset).firstOrNull() != null &&
            row.isEnabled
        ) {
            row.onBookHereClicked()
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        ClickableText(annotated, style = Typography.displayMedium, onClick = onClick)
        // The spinner's size is the text style's line height converted from sp to dp, and the 2dp
        // padding keeps it inside that box so it matches the text. isLoading only shows the
        // spinner and does not block clicks.
        if (row.isLoading) {
            HorizontalSpacer(4.dp)
            CircularProgressIndicator(
                modifier = Modifier
                    .size(spToDp(Typography.displayMedium.lineHeight))
                    .padding(2.dp),
                color = secondary,
                strokeWidth = 2.dp
            )
        }
    }
}

/*
 * Renders a listing's availability screen in Jetpack Compose from SpaceAvailabilityViewModel data.
 * ListingDetails is the entry point. When the state is non-null, it stacks a scrolling body over a
 * fixed footer that holds StillHaveQuestion. The body holds the contact header, the FAQ bullet
 * sections and an optional availability line. The other composables only read fields of the
 * view-model classes and keep no state of their own. User actions leave this file through the
 * button drawn from messageButtonData and through the availability row's onBookHereClicked
 * callback.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.ProfileAvatar
import app.button.drawButtonData
import app.ui.theme.Typography
import theme.bodyText
import theme.linkText
import theme.primaryText
import theme.secondaryText
import theme.sectionDivider
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.dividerColor
import app.ui.theme.mutedColor
import com.gardarel.js.R

/**
 * For each FAQ block, emits a title and then one row per bullet string, placed by the calling
 * layout. Inside ListingDetails they stack vertically, and an empty list emits nothing.
 */
@Composable
fun BulletSections(columnScope: ColumnScope, faqTextBlocks: List<SpaceAvailabilityViewModel.FAQTextBlock>){
    for (section  in faqTextBlocks){

        // The 24.dp top padding separates each section from the previous one, and the first
        // section from the divider above it.
        Text(modifier = Modifier.padding(top = 24.dp),
            text = section.title,
            color = MaterialTheme.colors.primaryText(),
            style = Typography.titleLarge)

        VerticalSpacer(8.dp)

        for (i in section.bulletPoints) {
            Row(){

                // The dot is its own Text, so the bullet text in the second Text is measured in
                // the remaining width and wraps indented past the dot.
                Text(modifier = Modifier.padding(end = 8.dp),
                    text = "•",
                    color = MaterialTheme.colors.bodyText(),
                    style = Typography.bodyMedium)

                Text(text = i,
                    color = MaterialTheme.colors.bodyText(),
                    style = Typography.bodyMedium)
            }
        }
    }

}

@Composable
fun StillHaveQuestion(screenState: SpaceAvailabilityViewModel.ScreenState){

    Row(modifier = Modifier.fillMaxWidth()
        .background(MaterialTheme.colors.background)
        .padding(horizontal = 12.dp, vertical = 24.dp)
        , verticalAlignment = Alignment.CenterVertically) {

        // weight(1f) lets the label take only the width the button leaves, so the button sits at
        // the end edge and a long label wraps instead of squeezing it.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.still_have_a_question),
            color = MaterialTheme.colors.primaryText(), // Text color
            style = Typography.titleSmall
        )

        drawButtonData(screenState.messageButtonData)

    }
}
/**
 * Header row showing a 56.dp-wide avatar beside a column of title over subtitle, vertically
 * centred against each other.
 */
@Composable
fun ContactDetails(header: SpaceAvailabilityViewModel.HeaderData){

    Row(verticalAlignment = Alignment.CenterVertically) {

        ProfileAvatar(header.avatarPhotoData ,modifier = Modifier.width(56.dp))

        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(
                text = header.title,
                color = MaterialTheme.colors.primaryText(),
                style = Typography.headlineMedium,
                )
            VerticalSpacer(8.dp)

            Text(
                text = header.subtitle,
                color = MaterialTheme.colors.secondaryText(),
                style = Typography.bodyMedium,

                )
        }

    }

}

/**
 * With a null state, only the surface background is drawn, because the let skips both the
 * scrolling body and the footer.
 */
@Composable
fun ListingDetails(screenState: SpaceAvailabilityViewModel.ScreenState?) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {

        screenState?.let {
            // The weight leaves the footer its height below the scrolling content.
            Column(modifier = Modifier.weight(1f).fillMaxWidth()
                .padding(24.dp)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())) {
                ContactDetails(screenState.header)

                Divider(modifier = Modifier.padding(top = 24.dp),
                    color = AppColorPalette.dividerColor(MaterialTheme.colors))

                // BulletSections emits its rows straight into this scrolling Column.
                BulletSections(this, screenState.faqTextBlocks)

                Divider(modifier = Modifier.padding(vertical = 24.dp),
                    color = AppColorPalette.dividerColor(MaterialTheme.colors))

                // The availability line appears only when this row is non-null; otherwise the body
                // ends at the divider.
                screenState.spaceIsAvailableRow?.let{
                    AvailabilityText(spaceIsAvailableRow = it)
                }

            }

            // This sits outside the scrolling Column, so the divider and footer stay at the bottom
            // while the body scrolls.
            Divider(color = MaterialTheme.colors.sectionDivider())

            StillHaveQuestion(screenState)

        }

    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun AvailabilityText(spaceIsAvailableRow: SpaceAvailabilityViewModel.SpaceIsAvailableRow){
    val linkColor = MaterialTheme.colors.linkText()
    val bookHere = stringResource(R.string.book_here)
    // Builds the muted availability sentence, a space, then the link-styled "book here" span, and
    // only that last span carries the annotation.
    val annotatedText = buildAnnotatedString {
        withStyle(style = Typography.bodyMedium.toSpanStyle().copy(
            color = AppColorPalette.mutedColor(MaterialTheme.colors))) {
            // The host's first name is formatted into the string resource.
            append(stringResource(R.string.Xs_space_is_available,spaceIsAvailableRow.hostFirstName))
        }
        append(" ")
        // Tagged so the click handler can find the "book here" span
        withAnnotation(tag = "book_here", annotation = "book_here") {
            withStyle(style = Typography.titleSmall.toSpanStyle().copy(color = linkColor)) {
                append(bookHere)
            }
        }
    }

    // onClick receives the tapped character offset, and querying annotations over that single
    // offset finds "book_here" only when the tap lands on the link span. Taps on the sentence or
    // the space return an empty list, so nothing is called.
    ClickableText(
        text = annotatedText,
        style = Typography.bodyMedium,
        onClick = { offset ->
            annotatedText.getStringAnnotations("book_here", offset, offset)
                .firstOrNull()?.let {
                    spaceIsAvailableRow.onBookHereClicked()
                }
        }
    )//this is clickable text composable
}

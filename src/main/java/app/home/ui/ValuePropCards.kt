/*
 * Builds the onboarding value-props cards. Each page composable hands a content lambda to one
 * private card frame. The header and row composables give that content its title and its
 * icon-and-text points in a shared style.
 */
package app.home.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The value-props pager's first page: the "safe" card. */
@Composable
fun ListItemPreview() = ValuePropCard(OnboardingLambdas.safetyContent)

/** The value-props pager's second page: the "easy" card. */
@Composable
fun SectionPreview() = ValuePropCard(OnboardingLambdas.easeContent)

@Composable
private fun ValuePropCard(content: @Composable () -> Unit) {
    // The fixed 300dp width keeps both pages the same width in the pager, whatever their text.
    Card(Modifier.width(300.dp)) {
        // Content stacks vertically inside a 16dp inset on every side.
        Column(Modifier.padding(16.dp)) { content() }
    }
}

/** A value-props card's title. */
@Composable
fun SearchIconHeader(@StringRes title: Int) {
    // The 8dp bottom padding separates the title from the first point below it.
    Text(stringResource(title), style = MaterialTheme.typography.h6, modifier = Modifier.padding(bottom = 8.dp))
}

/** One point of a value-props card: its icon in [tint], then its text. */
@Composable
fun SearchIconRow(@DrawableRes icon: Int, tint: Color, @StringRes text: Int) {
    // Vertical centring lines the 20dp icon up with the middle of the text, even when the text
    // wraps to several lines.
    Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative for screen readers, so the text
        // beside it carries the meaning.
        Icon(painterResource(icon), contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(stringResource(text), style = MaterialTheme.typography.body2)
    }
}

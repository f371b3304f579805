/*
 * Composables for the search home page: a query field that reports edits and the keyboard's search
 * action to its caller, a set of fixed content items, and two lists of space kinds drawn from
 * SearchSuggestions.storageTypes. Both lists report a tap as the kind's index in that same list,
 * so a caller can map a tap on either one back to the same type.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accentColor
import app.ui.theme.textColor
import com.gardarel.js.R
import com.gardarel.search.tab.HomepageLogos

/** The search home's query field: each edit goes to [onQueryChange], the keyboard's search action to [onSearch]. */
@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit, onSearch: () -> Unit) {
    // The field shows only query, so an edit appears once the caller stores the text passed to
    // onQueryChange and recomposes with it. With ImeAction.Search, the keyboard's action key calls
    // onSearch.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { Text(stringResource(R.string.search_where_hint)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}

/** The fixed items of the search home, between its live sections. */
object PressComposables {
    @Composable
    fun firstItem() = homepagePhotos()

    @Composable
    fun pressSection() = HomepageLogos()

    /**
     * The tagline's color is taken from the current MaterialTheme color scheme, so it follows the
     * active theme.
     */
    @Composable
    fun tagline() = Text(
        stringResource(R.string.hosted_by_people_like_you),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = AppColorPalette.textColor(MaterialTheme.colorScheme),
        style = Typography.displayMedium
    )

    @Composable
    fun secondItem() = NeighborhoodImage()

    @Composable
    fun thirdItem() = GarageImage()

    /**
     * The divider is inset 24 dp on each side, the same horizontal padding that the tagline and
     * both space lists use.
     */
    @Composable
    fun fourthItem() = Divider(modifier = Modifier.padding(horizontal = 24.dp))

    @Composable
    fun spacerItem() = Spacer(Modifier.height(24.dp))
}

/** One button a kind of space ([SearchSuggestions.storageTypes]); a tap gives its index. */
@Composable
fun IndexedItemContent(onClick: (Int) -> Unit) = Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp)
) {
    // The index is the type's position in storageTypes. Tapping the second button gives 1, and the
    // second link in SuggestionsContentLambda gives the same 1.
    SearchSuggestions.storageTypes.forEachIndexed { index, type ->
        OutlinedButton(onClick = { onClick(index) }) { Text(stringResource(type.label)) }
    }
}

/** The same kinds of space as links at the foot of the page; a tap gives its index. */
@Composable
fun SuggestionsContentLambda(onClick: (Int) -> Unit) = Column(
    modifier = Modifier.padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp)
) {
    // Each link shows the kind's label in the accent color and is made tappable through clickable.
    SearchSuggestions.storageTypes.forEachIndexed { index, type ->
        Text(
            stringResource(type.label),
            modifier = Modifier.clickable { onClick(index) },
            color = AppColorPalette.accentColor(MaterialTheme.colorScheme),
            style = Typography.titleMedium
        )
    }
}

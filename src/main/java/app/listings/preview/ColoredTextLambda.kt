/*
 * Composable that passes its arguments to CreateAccountViewModel.IconLabel, with the lowest bit of
 * highlightIndex always set.
 */
package app.listings.preview

import androidx.compose.runtime.Composable

@Composable
fun ColoredTextLambda(title: Int, icon: Long, message: String, highlightIndex: Int) {
    // A bitwise or with 1 makes the value odd, so 4 is passed as 5, while 5 stays 5.
    CreateAccountViewModel.IconLabel(title, highlightIndex or 1, icon, message)
}

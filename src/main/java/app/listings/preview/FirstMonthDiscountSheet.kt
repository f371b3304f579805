/*
 * Draws the body of a dismissable sheet about a first-month discount. It shows a header with a
 * dollar icon and a title, then two paragraphs of string-resource text split by a divider, with a
 * close button laid over the top-right corner. The Box stacks the padded Column and the
 * IconButton. The header Row's 44dp end padding matches the button's 44dp size, so the title never
 * runs under the button. Tapping the button only calls dismissButtonClicked, so hiding the sheet
 * is up to the caller.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

@Composable
fun DiscountSheetContent(dismissButtonClicked: () -> Unit){
    // The Box has no size of its own, so it wraps the Column, which fills the available width. Its
    // TopStart alignment places the Column, while the IconButton overrides it with TopEnd.
    Box(
        modifier = Modifier,

        contentAlignment = Alignment.TopStart


    ) {



        Column(

            modifier = Modifier

                .fillMaxWidth()
                .padding(24.dp)


        ) {


            // Header row keeps space free on the right for the close button
            Row(

                modifier = Modifier

                    .fillMaxWidth()
                    .padding(end = 44.dp)

            ) {
                // A null content description leaves the icon out of accessibility output, since
                // the title beside it carries the meaning.
                Icon(

                    painterResource(R.drawable.ic_dollar_sign_bold),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = AppColorPalette.iconTint(MaterialTheme.colors)


                )

                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.firstMonthDiscount),

                    color = AppColorPalette.titleText(MaterialTheme.colors),
                    style = Typography.titleLarge
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.this_discount_only_applies_to_more),
                color = AppColorPalette.bodyText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )






            Divider(

                modifier = Modifier

                    .padding(vertical = 12.dp)
            )

            Text(
                text = stringResource(R.string.if_you_reserve_this_space_and_cancel_before_more),
                color = AppColorPalette.bodyText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )


        }
        // Size is applied before padding, so the touch area stays 44 by 44dp while the icon
        // content gets an inner area 32dp wide and 36dp tall (44 minus 12, and 44 minus 8).
        IconButton(
            onClick = dismissButtonClicked,
            modifier = Modifier
                .size(44.dp)
                .padding(top = 8.dp, end = 12.dp)
                .align(Alignment.TopEnd),

            content =dismissInfoContent
        )



    }
}

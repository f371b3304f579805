/*
 * Draws the body of a dismissable sheet on host restrictions: a title and one body paragraph from
 * string resources inside a Column padded by 24dp. The enclosing Box lays a close button over the
 * top-right corner. It uses the same layout as DiscountSheetContent, without the icon and divider,
 * and the header's 44dp end padding again reserves the button's width. Dismissal is left to the
 * caller through dismissButtonClicked.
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
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

@Composable
fun HostRestrictionsContent(dismissButtonClicked: () -> Unit){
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

                Text(
                    text = stringResource(R.string.host_restrictions),

                    color = AppColorPalette.titleText(MaterialTheme.colors),
                    style = Typography.titleLarge
                )


            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(

                text = stringResource(R.string.host_restrictions_info_body),
                color = AppColorPalette.bodyText(MaterialTheme.colors),

                style = Typography.bodyLarge
            )


        }

        // Because size is set before padding, the 44dp touch target is kept and its content is
        // inset 8dp from the top and 12dp from the end.
        IconButton(
            onClick = dismissButtonClicked,
            modifier = Modifier
                .size(44.dp)
                .padding(top = 8.dp, end = 12.dp)
                .align(Alignment.TopEnd),

            content =dismissDiscountInfoContent
        )


    }
}

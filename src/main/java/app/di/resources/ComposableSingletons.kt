/*
 * Holds composable lambdas as single values on an object, shared by the renderers in this package:
 * an empty title, the close icon and the intro card body.
 */
package app.di.resources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.intro.IntroImageItem
import theme.AppTypography
import theme.textColor

internal object ComposableSingletons {
    /**
     * Draws nothing; it serves as a top bar title so the bar shows only its navigation icon.
     */
    val emptyTitle: @Composable () -> Unit = {}

    /**
     * The back string serves as the icon's accessibility description.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.back),
        )
    }

    /**
     * Card body: a column padded by 16 dp holding a title and three icon-and-text points, all
     * spaced 8 dp apart.
     */
    val introContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.lq_intro_card_title),
                color = MaterialTheme.colors.textColor,
                style = AppTypography.titleStyle,
            )
            IntroImageItem(R.drawable.il_shield, R.string.lq_intro_card_point_1)
            IntroImageItem(R.drawable.il_lock, R.string.lq_intro_card_point_2)
            IntroImageItem(R.drawable.il_money_cycle, R.string.lq_intro_card_point_3)
        }
    }
}

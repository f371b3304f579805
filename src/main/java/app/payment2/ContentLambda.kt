/*
 * Draws the scaffold body: a full-width column that is inset first by the horizontal padding
 * dimension and then by the scaffold's own padding, and that renders the current screen state.
 */
package app.payment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.gardarel.js.R

internal class ContentLambda(private val stateHolder:State<PaymentSelectionViewModel.ScreenState?>) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        val padding2 = Modifier.fillMaxWidth()
        val padding3 = dimensionResource(R.dimen.activity_horizontal_padding)
        val padding4 = padding2.padding(horizontal = padding3)
        // The two paddings add up. For example, with a 16dp dimension and a 56dp top inset from
        // the scaffold, content sits 16dp from each side and 56dp from the top.
        val padding5 = padding4.padding(padding)
        Column(modifier = padding5,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {
            // The state is null until the LiveData first emits, so the column stays empty until
            // then.
            stateHolder.value?.let {
                PaymentMethodSelectionContent.renderState(it)
            }
        }
    }
}

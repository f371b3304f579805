/*
 * Lays the sheet out as one padded column: a spacer of the given height, then the title, the
 * message, a full-width chat button, a full-width close button and a fixed bottom gap.
 */
package optimization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gardarel.android.AppCoordinator
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTextButton
import com.gardarel.js.R

/**
 * The listing optimization sheet's content: the host's questions about optimizing a listing go to the support chat
 * through [coordinator]; [maxHeight] is the space above the title, and close dismisses the sheet.
 */
@Composable
fun ModelImageSelectionContent(coordinator: AppCoordinator, maxHeight: Dp, onCloseClick: () -> Unit) {
    // Read during composition so the click lambda can hand it to the coordinator later.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        // This spacer pushes the text down by maxHeight; at 0.dp the title sits at the top.
        Spacer(Modifier.height(maxHeight))
        Text(stringResource(R.string.listing_optimization_title), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.listing_optimization_message), Modifier.padding(vertical = 12.dp))
        NeighborPrimaryButton(onClick = { coordinator.openSupportChatScreen(context) },
            text = stringResource(R.string.listing_optimization_chat), modifier = Modifier.fillMaxWidth())
        // Close only runs the caller's callback; hiding the sheet is left to it.
        NeighborTextButton(onClick = onCloseClick, text = stringResource(R.string.close), modifier = Modifier.fillMaxWidth())
        // Fixed space below the buttons.
        Spacer(Modifier.height(24.dp))
    }
}

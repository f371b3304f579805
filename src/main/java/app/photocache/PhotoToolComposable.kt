/*
 * Composes the UI by handing the given activity to StateRenderer, wrapped in ContentContainer.
 */
package app.photocache

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer
import com.gardarel.listings.phototool.PhotoToolActivity
import com.gardarel.listings.phototool.StateRenderer

@Composable
fun PhotoToolComposable(activity: PhotoToolActivity) {
    ContentContainer {
        StateRenderer(activity)
    }
}

/*
 * Hosts the markup editor. It observes the view model's state, starts bitmap scaling sized to the
 * space it is given, and, once a scaled bitmap exists, lays an overlay of the same size over the
 * top-left corner. Taps and drags go to handler objects bound to the view model. The release
 * callback moves the in-progress item into the committed list and restores any draw mode that was
 * temporarily replaced.
 */
package app.markup

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.ImageBitmap

@Composable
fun MarkupScreen(markupViewModel: MarkupViewModel, modifier: Modifier = Modifier.fillMaxSize()) {
    val state by markupViewModel.markupStateLive.observeAsState()
    // Renders nothing while the observed state is null.
    if (state == null) return

    BoxWithConstraints(modifier) {
        // Asynchronously initialize the scaled bitmap based on the available space
        val density = LocalDensity.current
        val availableWidth: Float = with(density) { maxWidth.toPx() }
        val availableHeight: Float = with(density) { maxHeight.toPx() }
        // The effect is keyed on the view model, so scaling runs once per view model rather than
        // on every recomposition or size change.
        LaunchedEffect(markupViewModel) { scaleUserBitmap(markupViewModel, availableHeight, availableWidth) }

        // Display the scaled bitmap if its been loaded
        state!!.scaledBitmap?.let { scaledBitmap: ImageBitmap ->
            val scaledBitmapWidth: Dp = with(density) { scaledBitmap.width.toDp() }
            val scaledBitmapHeight: Dp = with(density) { scaledBitmap.height.toDp() }

            MarkupOverlay(Modifier.size(scaledBitmapWidth, scaledBitmapHeight).align(Alignment.TopStart),
                state!!,
                TapHandler(markupViewModel),
                DragHandler(markupViewModel)
            ) { _, _ ->
                // Finished dragging
                val finishedItem = markupViewModel.inProgressItem
                // The drag fields are cleared before committing, so the refreshed state no longer
                // shows an in-progress item or touch point.
                markupViewModel.inProgressItem = null
                markupViewModel.dragStart = null
                markupViewModel.dragEnd = null
                markupViewModel.refreshMarkupState()

                // Commit the finished item
                finishedItem?.let {
                    markupViewModel.markupItems.add(it)
                    // Both refreshes use postValue, so if both run before the main thread
                    // dispatches, observers may see only the later state.
                    markupViewModel.refreshMarkupState()
                }

                // Revert back to the previous draw mode
                markupViewModel.activeDrawMode?.let { activeDrawMode ->
                    markupViewModel.drawModeState.setValue(activeDrawMode)
                    markupViewModel.activeDrawMode = null
                }
            }
        }
    }
}

@Composable
fun MarkupOverlay(modifier: Modifier,
                          state: MarkupState,
                          onDown: (x: Float, y: Float) -> Unit,
                          onMove: (x: Float, y: Float) -> Unit,
                          onUp: (x: Float, y: Float) -> Unit) = BoxWithConstraints(modifier) {
    // Draw the markup over the user's photo
    BoxWithConstraintsContent(onDown, onMove, onUp, state)
}

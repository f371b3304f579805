/*
 * Draws a five-star rating whose stars fill in fractions and can report a whole-star choice.
 * RatingBar turns a RatingInputState's selected value into an animated float and hands it to
 * RatingStars. RatingStars splits that float across five RatingStar children and wires the
 * selection callbacks. Each RatingStar layers an outline icon under a fill icon clipped by
 * FractionShape, and choices leave through onStepChange while the displayed value always comes
 * from the caller.
 */
package app.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.ui.theme.AppColorPalette
import app.ui.theme.ColorPalette
import app.ui.util.FractionShape
import app.ui.theme.starOutlineActive
import app.ui.theme.starOutlineInactive
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.pointerInteropFilter
import modifiers.conditional
import com.gardarel.js.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RatingStars(
    rating: Float,
    color: Color = Color(ColorPalette.red300.toULong()),
    onStepChange: ((Int) -> Unit)? = null,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    spacing: Dp = 4.dp,
) {

    // The MutableState object itself, not its value, is handed to the gesture handlers, so they
    // read the latest measured size when an event arrives rather than the size at composition.
    val componentSize = remember { mutableStateOf(Size.Zero) }
    val percentageOffsetX = remember { mutableStateOf(0f) }

    Row(
        modifier = modifier
            .onSizeChanged {
                // Runs after each layout size change, keeping componentSize in step with the row's
                // measured pixels.
                componentSize.value = it.toSize()
            }
            .conditional(onStepChange != null) {
                pointerInput(Unit) { SliderDragLoop(componentSize, onStepChange, this) }
            }
            .conditional(onStepChange != null) {
                pointerInteropFilter(onTouchEvent = TouchFractionHandler(componentSize, onStepChange))
            }
            .height(size)
            .pointerInput(Unit) {},
        horizontalArrangement = Arrangement.Center
    ) {
        // Each star gets the rating minus its index, clamped to 0..1; for 3.4, index 2 gets 1
        // (full), index 3 gets 0.4 (partial) and index 4 gets 0 (empty).
        repeat(5) {
            // With a spacer on each side of every star, neighbours sit 2×spacing apart and the
            // ends have one spacing.
            Spacer(modifier = Modifier.width(spacing))
            // Any rating above zero switches all five outlines to the active colour; a click on
            // star index 0..4 reports step 1..5.
            RatingStar(
                rating = (rating - it).coerceIn(0f, 1f),
                modifier = Modifier.fillMaxHeight(),
                unfilledColor =
                if (rating > 0f) AppColorPalette.starOutlineActive(MaterialTheme.colors) else AppColorPalette.starOutlineInactive(
                    MaterialTheme.colors
                ),
                filledColor = color,
                onClick = if (onStepChange != null) {
                    { onStepChange(it + 1) }
                } else null
            )
            Spacer(modifier = Modifier.width(spacing))
        }
    }

}

@Composable
fun RatingBar(
    ratingInputState: RatingInputState,
    modifier: Modifier = Modifier,
) {
    // A null selection shows as 0, and the animation eases between values, so stars pass through
    // fractional fills when the selection changes.
    val rating = animateFloatAsState((ratingInputState.selectedRating ?: 0).toFloat())
    RatingStars(
        rating = rating.value,
        color = Color(ColorPalette.red300.toULong()),
        onStepChange = ratingInputState.onRatingSelectionUpdated,
        modifier = modifier
    )

}

@Composable
fun RatingStar(
    rating: Float,
    modifier: Modifier = Modifier,
    unfilledColor: Color,
    filledColor: Color,
    onClick: (() -> Unit)?,
) {
    // aspectRatio(1f) combined with the row's fixed height and fillMaxHeight makes each star a
    // square whose side is size.
    Box(modifier = modifier.aspectRatio(1f), propagateMinConstraints = false) {
        Icon(
            painterResource(R.drawable.ic_star),
            "Star",
            modifier = Modifier
                .fillMaxSize()
                .conditional(onClick != null) {
                    pointerInput(Unit) { CollectRatingTask(onClick)(this) }
                },
            tint = if (rating >= 1f) {
                filledColor
            } else unfilledColor
        )
        // Filled star clipped to the fractional part of the rating
        Icon(
            painterResource(R.drawable.ic_star_fill),
            "Star",
            modifier = Modifier
                .fillMaxSize()
                .clip(FractionShape(rating)),
            tint = filledColor
        )


    }

}

/*
 * Draws a typing indicator: a Lottie animation from a raw resource loops forever inside a gray
 * bubble with rounded corners. The composition loads asynchronously, and until it arrives the box
 * shows only its padding and background.
 */
package app.ui.theme

import com.gardarel.appresources.Gray5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gardarel.js.R

/** Endlessly looping Lottie typing animation inside a rounded bubble. */
@Composable
fun TypingIndicator() {
    // remember keeps the loaded composition across recompositions, so the raw resource is not
    // reloaded on every redraw.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.typing_indicator_anim)
    )
    // IterateForever restarts progress from the start after each pass, so the animation never
    // stops.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    // clip comes before background so the gray fills only the rounded shape. The outer padding
    // spaces the bubble from its neighbours, and the inner 8dp padding insets the animation.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 0.dp))
            .background(MaterialTheme.colors.Gray5)
            .padding(8.dp)
    ) {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier.height(32.dp),
        )
    }
}

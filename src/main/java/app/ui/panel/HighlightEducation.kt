/*
 * Lays out the photo highlight education screen. It is a scrolling column holding a spacer sized
 * from a stored height, a title and subtitle, and a looping Lottie animation loaded from the
 * state's URL, with a next button drawn over the bottom edge. PhotoHighlightEducation reads a
 * ScreenState from its caller and hands nextButtonData to NextButton. NextButton leaves its bar
 * empty when that data is null. TitleAndSubtitle draws the heading and drops the subtitle part
 * when it gets null.
 */
package app.ui.panel

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.button.drawButtonData
import app.compose3.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import app.ui.theme.ActionButtonData
import app.ui.theme.Typography
import app.ui.theme.buttonBarBackground
import app.ui.theme.primaryTextColor
import app.ui.theme.secondaryTextColor
import com.gardarel.js.R

@Composable
fun PhotoHighlightEducation(
        state: ScreenState,
        paddingValues: PaddingValues
) {
    Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.surface
    ) {
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
        ) {
            // The column scrolls under the next button, which the enclosing Box draws after it and
            // so on top of it. The 80dp spacer at the end lets the last content scroll clear of
            // that button.
            Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
            ) {
                // The height starts at 0, so the first spacer takes no room until the effect below
                // writes a value through the setter.
                val (prefHeight, setPrefHeight) = remember { mutableStateOf(0) }
                val context = LocalContext.current
                // Keying the effect on Unit runs it once when the screen enters composition, not
                // again on each recomposition. It gets the context and the setter so it can fill
                // prefHeight.
                LaunchedEffect(Unit, block = ReadPrefHeightCoroutine(context, setPrefHeight))
                Spacer(modifier = Modifier.height(pxToDp(prefHeight)))
                Spacer(modifier = Modifier.height(52.dp))
                TitleAndSubtitle(
                        title =  stringResource(id = R.string.highlight_your_space),
                        subtitle = stringResource(id = R.string.a_highlight_helps_more)
                )
                // The composition stays null until the URL has loaded. Until then LottieAnimation
                // has nothing to draw and only the spinner shows.
                val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(state.lottieUrl))
                val progress by animateLottieCompositionAsState(composition = composition, iterations = LottieConstants.IterateForever)
                // Clipping before the background gives the background rounded corners.
                // aspectRatio(1.0f) after fillMaxWidth makes the height equal the full width, so
                // the box is square.
                Box(
                        modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 16.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colors.background)
                                .fillMaxWidth()
                                .aspectRatio(1.0f)
                ) {
                    // The spinner is drawn before the animation in the same Box, so the animation
                    // paints over it once it has frames. Nothing here removes the spinner.
                    CircularProgressIndicator(modifier = Modifier.size(30.dp).align(Alignment.Center))
                    LottieAnimation(
                            composition = composition,
                            progress = progress,
                            modifier = Modifier.fillMaxSize()
                    )
                }
                Spacer(modifier = Modifier.height(80.dp))
            }
            // Declared after the Column inside the Box, so it is drawn on top and pinned to the
            // bottom centre regardless of scroll position.
            NextButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    buttonData = state.nextButtonData
            )
        }
    }
}

@Composable
fun NextButton(
        buttonData: ActionButtonData? = null,
        modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Divider()
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.buttonBarBackground())
                        .padding(horizontal = 16.dp, vertical = 8.dp)

        ) {
            // With null button data the bar keeps its divider and background but shows no button.
            // animateContentSize smooths any change in the button's size when new data arrives.
            buttonData?.let { drawButtonData(buttonData, Modifier.align(Alignment.CenterEnd).animateContentSize()) }
        }
    }
}

@Composable
fun TitleAndSubtitle(title: String, subtitle: String?) {
    Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp)
    ) {
        Text(
                text = title,
                color = MaterialTheme.colors.primaryTextColor(),
                style = Typography.headlineMedium
        )
        // A null subtitle skips both the 8dp spacer and the second text, so the title stands
        // alone.
        subtitle?.let {
            VerticalSpacer(8.dp)
            Text(
                    text = subtitle,
                    color = MaterialTheme.colors.secondaryTextColor(),
                    style = Typography.bodyLarge
            )
        }
    }
}

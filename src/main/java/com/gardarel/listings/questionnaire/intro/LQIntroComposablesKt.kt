/*
 * Builds the intro screen of the listing questionnaire in Compose. FullScreenSurface wraps
 * everything in AppTheme and a Scaffold. Its top bar holds a back arrow, and its bottom bar is
 * NextButton; the caller passes in both click handlers. The scrollable body shows IntroHeading,
 * which stacks a heading, a spacer and a card holding ListingSpaceIntro (an image with a bottom
 * gradient and a caption over it). IntroImageItem pairs an icon with a text, both given as
 * resource ids. None of these functions holds state, so all behaviour comes from the two
 * callbacks.
 */
package com.gardarel.listings.questionnaire.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.components.AppButton
import app.compose3.VerticalSpacer
import com.gardarel.appresources.AppTheme
import theme.bodyTextStyle
import theme.headingTextStyle
import theme.onScrimTextColor
import theme.scrimEndColor
import theme.scrimStartColor
import theme.surfacePrimary
import theme.text
import theme.titleTextStyle

@Composable
fun IntroImageItem(iconRes: Int, textRes: Int) {
    // Places the icon and text side by side with 4dp between them.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Text(
            text = stringResource(textRes),
            color = MaterialTheme.colors.text,
            style = bodyTextStyle,
        )
    }
}

@Composable
fun NextButton(modifier: Modifier = Modifier, onClick: Function0<Unit>? = null) {
    // The caller's modifier is applied first, then the shadow and a 90% opaque surface background.
    // Because the background is slightly translucent, content behind the bar shows through
    // faintly. End alignment pushes the button to the trailing edge.
    Column(
        modifier = modifier
            .shadow(4.dp)
            .background(MaterialTheme.colors.surfacePrimary.copy(alpha = 0.9f)),
        horizontalAlignment = Alignment.End,
    ) {
        // Draws a line across the top of the bar, above the button.
        Divider()
        // The lambda wraps the nullable onClick. With the default null, the button still renders,
        // but clicking it does nothing.
        AppButton(
            stringResource(R.string.lets_go),
            { onClick?.invoke() },
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }
}

@Composable
fun FullScreenSurface(onBackClick: Function0<Unit>, onNextClick: Function0<Unit>) {
    // Wrapping the Scaffold in AppTheme means every MaterialTheme.colors lookup below resolves
    // against this theme.
    AppTheme {
        // Scaffold hands the space taken by the bars to the content lambda as padding. Applying
        // that padding before verticalScroll keeps the body between the app bar and NextButton.
        // rememberScrollState keeps the scroll position across recompositions.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
            bottomBar = { NextButton(onClick = onNextClick) },
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState()),
            ) {
                IntroHeading()
            }
        }
    }
}

@Composable
fun ListingSpaceIntro() {
    // Box draws its children in order: the image first, the gradient over it, then the caption on
    // top.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Crop scales the image to fill the full width and cuts off any overflow instead of
        // leaving empty bands.
        Image(
            painter = painterResource(R.drawable.il_lc_intro),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // Gradient at the bottom of the image so the caption stays readable
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(listOf(scrimStartColor, scrimEndColor)))
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(111.dp),
        )
        // Pinned to bottom-start with a 16dp inset, the caption sits inside the 111dp gradient
        // band and uses onScrimTextColor.
        Text(
            text = stringResource(R.string.listing_your_space_is_easy),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            color = onScrimTextColor,
            style = titleTextStyle,
        )
    }
}

@Composable
fun IntroHeading() {
    // The 16dp padding surrounds both the heading and the card.
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.lq_intro_heading),
            color = MaterialTheme.colors.text,
            style = headingTextStyle,
        )
        VerticalSpacer(16.dp)
        // The card spans the full width and has 3dp elevation. Its small theme shape also sets the
        // outline of the image drawn inside it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            elevation = 3.dp,
        ) {
            ListingSpaceIntro()
        }
    }
}

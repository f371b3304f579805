/*
 * Draws parts of the inbox management tab screen: a looping loading animation, a tab selection
 * dot, an avatar badge, an animated annotation label and a top app bar. TopAppBarContent
 * cross-fades on the bar mode and draws TopAppBar, which shows the header title and a
 * BackButtonWithLabel wired to the header's back callback. Sizes meant to follow the user's font
 * scale are given in sp and turned into dp through spToDp, while fixed spacing stays in dp. Every
 * function reads only the data passed in and keeps no state beyond Compose animation state.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gardarel.appresources.material3.helpers.spToDp
import com.gardarel.appresources.material3.helpers.thenIf
import com.gardarel.chat.R
import com.gardarel.chat.mgmttab.TabBarData.TabItemData
import theme.badgeBackgroundColor
import theme.badgeIconColor
import theme.iconColor

@Composable
internal fun LoadingLottieAnimation(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and stays null until ready, so nothing is drawn during
    // the first frames.
    val infiniteLottieComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading_lottie)
    )
    Box(modifier = modifier) {
        // Passing progress as a lambda defers reading this per-frame value to drawing instead of
        // recomposing the Box on every frame.
        val lottieAnimatable = animateLottieCompositionAsState(
            composition = infiniteLottieComposition,
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = infiniteLottieComposition,
            progress = {
                lottieAnimatable.progress
            },
            modifier = Modifier
        )
    }
}

@Composable
internal fun AnimatedIndicator(indicatorState: TabItemData) {
    // The scaled size never drops below 8 dp
    val indicatorSize = spToDp(8.sp)
    // The Box keeps its size while the icon scales out, so neighbouring tab content does not shift
    // when showIndicator toggles.
    Box(
        modifier = Modifier
            .padding(end = 8.dp)
            .size(if (indicatorSize < 8.dp) 8.dp else indicatorSize)
    ) {
        AnimatedVisibility(
            visible = indicatorState.showIndicator,
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.selected_tab_indicator),
                contentDescription = "SelectedStateIndicator",
                tint = MaterialTheme.colorScheme.surfaceContainerHighest
            )
        }
    }
}

@Composable
internal fun DrawIconWithBackground(modifier: Modifier = Modifier) {
    val painters = painterResource(id = R.drawable.ic_userpic_no_photo)
    val outlineColor = MaterialTheme.colorScheme.badgeIconColor
    // Modifier order sets the layering: offset, clip and shadow first, then a 22sp circle whose
    // 2dp surface-coloured ring surrounds the badge colour, then 3dp of inner padding. If spToDp
    // maps 22.sp to 22.dp, the badge circle is 18dp wide and the glyph gets 12dp.
    Icon(
        painter = painters,
        contentDescription = null,
        modifier = modifier
            .offset(x = spToDp(6.sp), y = spToDp(6.sp))
            .clip(CircleShape)
            .shadow(8.dp, CircleShape)
            .size(spToDp(22.sp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(2.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.badgeBackgroundColor)
            .padding(3.dp),
        tint = outlineColor
    )
}

@Composable
fun ConversationAnnotationContent(conversationAnnotation: ConversationAnnotation) {
    // A new annotation slides in from below while the old one slides out upward, and a transition
    // runs only when the new value is not equal to the previous one.
    AnimatedContent(
        targetState = conversationAnnotation,
        transitionSpec = {
            (slideInVertically { height -> height } + fadeIn()).togetherWith(
                slideOutVertically { height -> -height } + fadeOut()
            )
        },
        label = "annotation"
    ) { targetConversationAnnotation ->
        Text(text = targetConversationAnnotation.name)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopAppBarContent(
    screenState: InboxScreenState,
    scrollBehavior: TopAppBarScrollBehavior?
) {
    val topAppBarData = screenState.topAppBarData
    // Only a change of topAppBarMode starts a cross-fade. The content reads the captured
    // topAppBarData, so other header changes redraw the bar without animation.
    AnimatedContent(
        targetState = topAppBarData.topAppBarMode,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "screenState.topAppBarData.topAppBarMode"
    ) {
        TopAppBar(
            topAppBarData = topAppBarData,
            scrollBehavior = scrollBehavior
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopAppBar(
    topAppBarData: TopAppBarData,
    scrollBehavior: TopAppBarScrollBehavior?
) {
    val header = topAppBarData.header
    // The qualified name is required because this function shares the simple name TopAppBar. The
    // insets add a 12dp left margin and no top inset.
    androidx.compose.material3.TopAppBar(
        title = {
            Text(text = header.title)
        },
        navigationIcon = {
            BackButtonWithLabel(label = header.backLabel, onClick = header.onBackClick)
        },
        windowInsets = WindowInsets(left = 12.dp, top = 0.dp, right = 0.dp),
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        scrollBehavior = scrollBehavior
    )
}

@Composable
internal fun BackButtonWithLabel(label: String?, onClick: () -> Unit) {
    // The outer Box guarantees a 48dp touch area even if spToDp(48.sp) comes out smaller. At
    // larger font scales the centred button grows past it.
    Box(modifier = Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp)) {
        val iconSize = spToDp(24.sp)
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .size(spToDp(48.sp))
                .align(Alignment.Center)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back_button),
                    modifier = Modifier
                        .size(iconSize)
                        .align(Alignment.Center),
                    tint = MaterialTheme.colorScheme.iconColor
                )
                // Labels of at most one character are placed differently from longer ones
                val isSingleCharacter = (label?.length ?: 0) <= 1
                val smallOffset = 2.dp
                val largeOffset = 4.dp
                // A null label has length 0 and falls in the single-character branch, so a null or
                // empty label gets the single-character offset.
                InitialText(
                    text = label,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .thenIf(isSingleCharacter) {
                            // With a 24dp icon this sets the label 10dp right of centre and 4dp
                            // up, near the icon's top-right corner.
                            offset(x = iconSize / 2 - smallOffset, y = -largeOffset)
                        }
                        .thenIf(!isSingleCharacter) {
                            // With a 24dp icon this moves the label 8dp right and 2dp up, leaving
                            // longer text less far out than a single character.
                            offset(x = iconSize / 2 - largeOffset, y = -smallOffset)
                        }
                )
            }
        }
    }
}

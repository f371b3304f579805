/*
 * Draws the layer over an education video: a dimmed control panel with title, close button,
 * play/pause/replay controls, progress bar and a bottom-end tile, plus a buffering spinner for
 * when that panel is hidden. Every composable reads one EducationVideoViewModel.ScreenState and
 * passes taps back through its callbacks. Apart from the progress animation, none of them keeps
 * state of its own. VideoStateContent is the public entry point. It applies AppTheme and stacks
 * VideoControls and AnimatedOverlay in one full-size Box. The flags showOverlay, isBuffering,
 * isPlaying and isFinished, together with the type of bottomEndTile, decide which pieces are
 * visible.
 */
package app.education.video

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.compose3.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.mutedColor
import app.ui.theme.textSecondary
import coil.compose.rememberAsyncImagePainter
import com.gardarel.appresources.AppTheme
import com.gardarel.js.R

/**
 * Card shown when bottomEndTile is a FinishedTile; its button runs tile.doneClickAction. Modifier
 * order matters. The first 32dp padding comes before clip and background, so it acts as an outer
 * margin. The later paddings sit inside the white rounded card, giving 16dp at the start and 12dp
 * on the other sides.
 */
@Composable
private fun ThanksScreen(tile: EducationVideoViewModel.ScreenTile.FinishedTile) {
    Row(
        modifier = Modifier
            .padding(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(12.dp)
            .padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.thanks_for_completing_the_new_host_education),
            color = Color.Black,
            style = AppTypography.titleSmall,
        )
        HorizontalSpacer(12.dp)
        drawButton(tile.doneClickAction, stringResource(id = R.string.done))
    }
}

/**
 * Text block of the next-video card: a fixed label on top, then the title and duration on one
 * baseline row, then the video number text. The 8dp end padding on the title separates it from the
 * duration.
 */
@Composable
private fun NextStepContent(tile: EducationVideoViewModel.ScreenTile.NextVideoTile) {
    Column {
        Text(
            text = stringResource(R.string.next_colon),
            color = Color.Black,
            style = AppTypography.titleSmall,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = tile.title,
                modifier = Modifier.padding(end = 8.dp),
                color = Color.Black,
                style = AppTypography.titleLarge,
            )
            Text(
                text = tile.duration,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyMedium,
            )
        }
        Text(
            text = tile.videoNumberText,
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            style = AppTypography.bodyMedium,
        )
    }
}

/**
 * A 100x64dp thumbnail with a play icon on top. Box draws its children in order, so the icon
 * paints over the image. Shadow comes before clip so it can draw outside the rounded shape, while
 * clip crops the Crop-scaled image to the 12dp corners. The muted background shows wherever the
 * async image has not drawn.
 */
@Composable
private fun PlayThumbnail(tile: EducationVideoViewModel.ScreenTile.NextVideoTile) {
    Box(
        modifier = Modifier
            .size(width = 100.dp, height = 64.dp)
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.Black.copy(alpha = 0.4f),
            )
            .clip(RoundedCornerShape(12.dp))
            .background(AppColorPalette.mutedColor(MaterialTheme.colors)),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = rememberAsyncImagePainter(model = tile.thumbUrl),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Image(
            painter = painterResource(R.drawable.ic_play_fill),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}

/**
 * Whole next-video card is one tap target that calls tile.clickAction. Because clickable follows
 * the outer padding and clip, taps in the 32dp margin are ignored and the ripple keeps the rounded
 * shape. The paddings after clickable still count as part of the target.
 */
@Composable
private fun ActionButtonRow(tile: EducationVideoViewModel.ScreenTile.NextVideoTile) {
    Row(
        modifier = Modifier
            .padding(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .clickable {
                tile.clickAction()
            }
            .padding(12.dp)
            .padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NextStepContent(tile = tile)
        HorizontalSpacer(12.dp)
        PlayThumbnail(tile = tile)
    }
}

/**
 * Small circular-arrow button next to play/pause that calls onReplayVideoClicked. It is a
 * different callback from the one used by the larger replay row shown after the video finishes.
 */
@Composable
private fun ReplayButton(state: EducationVideoViewModel.ScreenState) {
    IconButton(
        onClick = { state.onReplayVideoClicked() },
        modifier = Modifier.size(48.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cycle_arrow),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * The controls come first in the Box and the spinner second, so the spinner draws on top. Their
 * visibility conditions never hold at the same time (showOverlay versus !showOverlay), but both
 * can appear briefly while one fades in and the other fades out.
 */
@Composable
fun VideoStateContent(state: EducationVideoViewModel.ScreenState) {
    AppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            AnimatedVisibility(
                visible = state.showOverlay,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                VideoControls(state = state)
            }
            AnimatedOverlay(
                state = state,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * Nothing is drawn until both maxProgress and progress are above zero, so the bar is absent at the
 * very start. The ratio is progress / maxProgress. For example, progress 30 of 120 gives 0.25, so
 * the bright fill covers a quarter of the track. animateFloatAsState eases between updates, and
 * the 0.0001 threshold lets it settle within 0.01% of the track.
 */
@Composable
private fun ProgressBar(state: EducationVideoViewModel.ScreenState, modifier: Modifier) {
    if (state.maxProgress > 0 && state.progress > 0) {
        val maxProgress = state.maxProgress.toFloat()
        val progressRatio by animateFloatAsState(
            targetValue = if (maxProgress == 0f) 0f else state.progress / maxProgress,
            visibilityThreshold = 0.0001f,
            label = "progress",
        )
        // The height is 8dp, but the bottom padding of 4dp is inside it, so the visible bar is 4dp
        // tall. The horizontal 32dp inset also narrows the width that fillMaxWidth(progressRatio)
        // below measures against.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(8.dp)
                .padding(horizontal = 32.dp)
                .padding(bottom = 4.dp),
        ) {
            // The full-width track at medium alpha. The second Spacer is laid over it, and its
            // fractional width shows the progress.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(percent = 50))
                    .fillMaxHeight()
                    .background(Color.White.copy(alpha = ContentAlpha.medium)),
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(progressRatio)
                    .clip(RoundedCornerShape(percent = 50))
                    .fillMaxHeight()
                    .background(Color.White),
            )
        }
    }
}

/**
 * The when covers all three tile kinds, so adding a new ScreenTile subtype requires a branch here.
 */
@Composable
private fun StateContent(state: EducationVideoViewModel.ScreenState) {
    // None is matched as a single instance rather than with an is check.
    when (val bottomEndTile = state.bottomEndTile) {
        is EducationVideoViewModel.ScreenTile.FinishedTile -> ThanksScreen(
            tile = bottomEndTile
        )

        is EducationVideoViewModel.ScreenTile.NextVideoTile -> ActionButtonRow(
            tile = bottomEndTile
        )

        EducationVideoViewModel.ScreenTile.None -> {
        }
    }
}

/**
 * Centre spinner that appears only while buffering and the controls are hidden. When the controls
 * are shown, VideoPlayerContent shows its own spinner in the play/pause slot instead. The circular
 * 40% black backdrop comes from the modifier on AnimatedVisibility.
 */
@Composable
private fun AnimatedOverlay(state: EducationVideoViewModel.ScreenState, modifier: Modifier) {
    AnimatedVisibility(
        visible = (state.isBuffering && !state.showOverlay),
        modifier = modifier
            .clip(CircleShape)
            .background(color = Color.Black.copy(alpha = 0.4f)),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}

@Composable
private fun PauseButton(state: EducationVideoViewModel.ScreenState) {
    IconButton(
        onClick = { state.onPauseClicked() },
        modifier = Modifier.size(48.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pause_fill),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

@Composable
private fun PlayButton(state: EducationVideoViewModel.ScreenState) {
    IconButton(
        onClick = { state.onPlayClicked() },
        modifier = Modifier.size(48.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_play_fill),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * Three 48dp slots 16dp apart: replay, the play/pause/spinner slot, and an empty slot. The middle
 * slot stacks three AnimatedVisibility blocks whose conditions exclude one another. When isPlaying
 * is false, only play shows. When it is true, the spinner shows if buffering and pause shows if
 * not. So exactly one icon is visible once the fades settle.
 */
@Composable
private fun VideoPlayerContent(state: EducationVideoViewModel.ScreenState, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ReplayButton(state = state)
        Box(modifier = Modifier.size(48.dp)) {
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isBuffering && state.isPlaying,
                enter = fadeIn(),
                exit = fadeOut(),
                label = "buffering",
            ) {
                CircularProgressIndicator(color = Color.White)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isPlaying && !state.isBuffering,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                PauseButton(state = state)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = !state.isPlaying,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                PlayButton(state = state)
            }
        }
        // Empty slot of the replay button's size, keeps play/pause centered
        Box(modifier = Modifier.size(48.dp)) {
        }
    }
}

/**
 * Row shown after the video finishes; a tap anywhere on it calls onRewindClicked. Clip comes
 * before clickable so the ripple gets 8dp rounded corners. The padding comes after clickable, so
 * it stays inside the tap target.
 */
@Composable
private fun ReplayRow(state: EducationVideoViewModel.ScreenState, modifier: Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { state.onRewindClicked() }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cycle_arrow),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.White,
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(R.string.replay),
            color = Color.White,
            style = AppTypography.titleLarge,
        )
    }
}

/**
 * Full-size scrim at 40% black with parts aligned to the corners and centre. The two centre
 * AnimatedVisibility blocks depend on isFinished and its negation, so the player controls and the
 * replay row cross-fade when playback ends or restarts.
 */
@Composable
private fun VideoControls(state: EducationVideoViewModel.ScreenState) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.4f)),
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .padding(32.dp)
                .align(Alignment.TopStart),
            color = Color.White,
            style = AppTypography.titleLarge,
        )

        // Padding is applied before size, so the button takes 96dp of layout while its clickable
        // content is only 32dp, inset 32dp from the top-right corner.
        IconButton(
            onClick = { state.onExitClicked() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(32.dp)
                .size(32.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }

        AnimatedVisibility(
            visible = !state.isFinished,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            VideoPlayerContent(
                state = state,
                modifier = Modifier,
            )
        }

        AnimatedVisibility(
            visible = (state.isFinished),
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ReplayRow(
                state = state,
                modifier = Modifier,
            )
        }

        // The bar lives inside the controls, so it is visible only while showOverlay is true.
        ProgressBar(
            state = state,
            modifier = Modifier.align(Alignment.BottomCenter),
        )

        // The tile stays hidden while bottomEndTile is None. StateContent also renders nothing
        // for that case.
        AnimatedVisibility(
            visible = (state.bottomEndTile != EducationVideoViewModel.ScreenTile.None),
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            StateContent(
                state = state,
            )
        }
    }
}

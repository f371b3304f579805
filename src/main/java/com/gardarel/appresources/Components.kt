/*
 * Provides the app's shared Compose pieces: three button styles (filled primary, plain text,
 * bordered white secondary), two Coil-backed image views for a round avatar and a cropped listing
 * thumbnail, and a loading overlay that covers the whole screen. Each button draws an optional
 * icon before its label, sized to the label's line height and followed by a 6 dp gap. The image
 * composables build an ImageRequest from a possibly null URL with a drawable placeholder, then
 * paint it through the ImageLoader found in the composition. The composables share no state;
 * colours come from MaterialTheme and the caller's parameters, and the previews render inside
 * AppThemePreviewBox.
 */
package com.gardarel.appresources

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * Android Studio renders one copy of each preview for every isDarkTheme value the PreviewParameter
 * provider supplies.
 */
@Preview
@Composable
fun PreviewButton(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme, padding = 8.dp) {
    }
}

/**
 * Filled button that stays flat at rest and rises to 4 dp only while pressed; when disabled, its
 * background is the given colour at ContentAlpha.disabled.
 */
@Composable
fun NeighborPrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = NeighborTypography.body2,
    iconPainter: Painter? = null,
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.primary
) {
    // An icon adds width on the leading side, so the start inset shrinks from 24 dp to 20 dp; the
    // end inset stays 24 dp.
    val horizontalPadding = if (iconPainter == null) 24.dp else 20.dp
    // The disabled label colour is chosen by lightDarkColor: solid white for the light theme,
    // dimmed white for the dark theme.
    val btnColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = StaticWhite100,
        disabledBackgroundColor = backgroundColor.copy(alpha = ContentAlpha.disabled),
        disabledContentColor = MaterialTheme.colors.lightDarkColor(
            lightThemeColor = StaticWhite100,
            darkThemeColor = StaticWhite100.copy(alpha = ContentAlpha.disabled)
        )
    )
    // The first argument is the start padding. Without an icon this gives 24/16/24/16 dp (start,
    // top, end, bottom); with an icon it gives 20/16/24/16 dp.
    val contentPadding =
        PaddingValues(horizontalPadding, top = 16.dp, end = 24.dp, bottom = 16.dp)
    Button(onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 4.dp,
            disabledElevation = 0.dp
        ),
        colors = btnColors,
        contentPadding = contentPadding) {
        // The icon is square and as tall as one line of text, so it lines up with the label.
        // LocalDensity converts the text style's line height to dp.
        if (iconPainter != null) {
            Icon(painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.size(with(LocalDensity.current) { textStyle.lineHeight.toDp() }))
            // Keeps a fixed 6 dp gap between the icon and the label.
            Spacer(Modifier.width(6.dp))
        }
        Text(text = text, style = textStyle)
    }
}

/**
 * Text-only button that keeps TextButton's default colours, padding and elevation; only the
 * icon-plus-label content matches the other button styles.
 */
@Composable
fun NeighborTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = NeighborTypography.body2,
    iconPainter: Painter? = null,
    enabled: Boolean = true,
) {
    val horizontalPadding = if (iconPainter == null) 24.dp else 20.dp
    TextButton(onClick = onClick,
        modifier = modifier,
        enabled = enabled) {
        if (iconPainter != null) {
            Icon(painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.size(with(LocalDensity.current) { textStyle.lineHeight.toDp() }))
            Spacer(Modifier.width(6.dp))
        }
        Text(text = text, style = textStyle)
    }
}

@Preview
@Composable
fun PreviewPrimaryButton(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme, Modifier.width(700.dp)) {
    }
}


@Preview
@Composable
fun PreviewTextButton(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme, Modifier.width(700.dp)) {
    }
}

/**
 * White button with a 1 dp Gray10 outline. Unlike the primary button, it casts a 4 dp shadow at
 * rest and 8 dp when pressed. Its label colour comes from contentColor.
 */
@Composable
fun NeighborSecondaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = NeighborTypography.body2,
    iconPainter: Painter? = null,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.colors.Gray90
) {
    val horizontalPadding = if (iconPainter == null) 24.dp else 20.dp
    // TODO move disabled content to theme and call it "disabledContentColor"
    val btnColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.White,
        contentColor = contentColor,
        disabledBackgroundColor = MaterialTheme.colors.White.copy(alpha = ContentAlpha.disabled),
        disabledContentColor = MaterialTheme.colors.Gray90.copy(alpha = ContentAlpha.disabled)
    )
    val contentPadding =
        PaddingValues(horizontalPadding, top = 16.dp, end = 24.dp, bottom = 16.dp)
    Button(onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 4.dp,
            pressedElevation = 8.dp
        ),
        border = BorderStroke(1.dp, MaterialTheme.colors.Gray10),
        colors = btnColors,
        contentPadding = contentPadding) {
        if (iconPainter != null) {
            // The icon is tinted with contentColor, the same colour the label uses.
            Icon(painter = iconPainter,
                contentDescription = null,
                tint = contentColor,
                modifier = Modifier.size(with(LocalDensity.current) { textStyle.lineHeight.toDp() }))
            Spacer(Modifier.width(6.dp))
        }
        Text(text = text, style = textStyle)
    }
}

@Preview
@Composable
fun PreviewSecondaryButton(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme, Modifier.width(700.dp)) {
    }
}

@Preview
@Composable
fun PreviewTextField(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme, padding = 8.dp) {
        // The text is held in remembered state, so typing in the preview field updates the field
        // and the value survives recomposition.
        var text by remember { mutableStateOf("Hello") }

        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            label = { Text("Label") },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onSurface,
                backgroundColor = MaterialTheme.colors.surface,
            ),
        )
    }
}


@Preview
@Composable
fun PreviewFloatingActionButton(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean,
) {
    AppThemePreviewBox(isDarkTheme) {
    }
}

@Preview
@Composable
fun PreviewCard(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme, padding = 8.dp) {
    }
}

/**
 * Round user photo with a 2 dp white ring on a Gray5 backdrop; a waving-person drawable is shown
 * while the image is not yet available.
 */
@Composable
fun ProfileAvatar(
    photoUrl: String?,
    modifier: Modifier = Modifier,
) {
    // The bitmap itself is circle-cropped by Coil, on top of the CircleShape clip below.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(photoUrl)
        .transformations(CircleCropTransformation())
        .placeholder(R.drawable.ic_person_waving).build()

    val imagePainter = rememberImagePainter(
        request = imageRequest,
        imageLoader = LocalImageLoader.current
    )
    // Modifier order matters here. The clip comes first, so the border and background are drawn
    // round. The padding comes last, so the photo sits 2 dp inside the ring instead of covering
    // it.
    Image(
        painter = imagePainter,
        contentDescription = "",
        modifier = modifier
            .clip(CircleShape)
            .border(
                width = 2.dp,
                MaterialTheme.colors.White,
                shape = CircleShape
            )
            .background(MaterialTheme.colors.Gray5)
            .padding(2.dp)
    )
}

/**
 * Fixed 54 x 40 dp listing image with 8 dp rounded corners. The listing placeholder drawable
 * appears until the URL loads.
 */
@Composable
fun ListingPhotoThumb(
    photoUrl: String?,
    modifier: Modifier = Modifier,
) {
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(photoUrl)
        .placeholder(R.drawable.ic_zerostatelisting).build()

    val imagePainter = rememberImagePainter(
        request = imageRequest,
        imageLoader = LocalImageLoader.current
    )
    // ContentScale.Crop scales the image until it fills the whole 54 x 40 box and trims any
    // overflow. A tall photo, for example, loses its top and bottom instead of being letterboxed.
    Image(
        painter = imagePainter,
        contentDescription = "",
        contentScale = ContentScale.Crop,
        modifier = modifier
            .width(54.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.Gray5),
    )
}

@Preview
@Composable
private fun PreviewListingPhotoThumb(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
        // Renders the thumbnail from a remote URL, so what the preview shows depends on whether
        // that image can be loaded.
        ListingPhotoThumb(photoUrl = "https://images.example/listing-thumb.jpg")
    }
}


@Preview
@Composable
fun PreviewProfileAvatar(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean,
) {
    AppThemePreviewBox(isDarkTheme, padding = 8.dp) {
        ProfileAvatar(photoUrl = "")
    }
}

/**
 * Covers everything beneath it with a translucent white layer and a centred 40 dp spinner.
 */
@Composable
fun FullScreenLoading(modifier: Modifier = Modifier) {
    // The overlay always builds from a fresh Modifier, so it fills the available space whatever
    // the caller passes. The medium-alpha white dims the content below while leaving it visible.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.White.copy(alpha = ContentAlpha.medium))
        .clickable { /* block clicks on the content beneath */ }) {
        // The caller's modifier lands on the spinner, not the overlay. The 40 dp size and centring
        // are appended after it.
        CircularProgressIndicator(modifier = modifier
            .size(40.dp)
            .align(Alignment.Center))
    }
}

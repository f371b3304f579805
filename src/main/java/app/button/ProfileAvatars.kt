/*
 * Shows circular profile avatars loaded with Coil. When isInPreview reports a preview, both
 * composables show a bundled person drawable. Otherwise they request the URL with a circle crop,
 * using that same drawable as the placeholder, and clip the image to a circle over the theme's
 * avatar background. AnimatedAvatar also animates URL changes and can add a solid stroke, while
 * ProfileAvatar draws a fixed faint border.
 */
package app.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.gardarel.js.R
import app.ui.theme.avatarBackground
import app.ui.theme.strokeColor
import app.compose3.isInPreview
import app.compose3.thenIf

@Deprecated("")
@Composable
fun AnimatedAvatar(
  photoUrl: String?,
  modifier: Modifier = Modifier,
  stroke: Stroke = Stroke.NoStroke,
) {
  // Each new photoUrl slides in from below while the old one slides up and out, both fading; s is
  // the URL of the content being drawn, so the outgoing avatar keeps its old image.
  AnimatedContent(
    photoUrl,
    transitionSpec = {
      (slideInVertically { height -> height } + fadeIn()) togetherWith
        (slideOutVertically { height -> -height } + fadeOut())
    },
    label = "photoUrl",
  ) { s ->
    val painter = if (isInPreview()) {
      painterResource(R.drawable.ic_person_waving)
    } else {
      rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
          .data(s)
          .transformations(CircleCropTransformation())
          .placeholder(R.drawable.ic_person_waving)
          .build(),
      )
    }
    Image(
      painter = painter,
      contentDescription = null,
      modifier = modifier
        .clip(CircleShape)
        .background(MaterialTheme.colorScheme.avatarBackground)
        .thenIf(stroke is Stroke.NoStroke) { this }
        .thenIf(stroke is Stroke.Solid) {
          // The cast relies on the condition passed to thenIf just above, which requires stroke to
          // be Solid.
          val solid = stroke as Stroke.Solid
          // composed gives the composable colour lambda a composition in which to be read.
          composed { border(solid.width, solid.color(), CircleShape) }
        },
    )
  }
}

@Composable
fun ProfileAvatar(
  data: ProfileAvatarData?,
  modifier: Modifier = Modifier,
) {
  val painter = if (isInPreview()) {
    painterResource(R.drawable.ic_person_waving)
  } else {
    rememberAsyncImagePainter(
      ImageRequest.Builder(LocalContext.current)
        .data(data?.photoUrl)
        .transformations(CircleCropTransformation())
        .placeholder(R.drawable.ic_person_waving)
        .build(),
    )
  }

  // The border is one dp of the theme stroke colour at quarter opacity, drawn with CircleShape to
  // follow the clip.
  Image(
    painter = painter,
    contentDescription = null,
    modifier = modifier
      .clip(CircleShape)
      .background(MaterialTheme.colorScheme.avatarBackground)
      .border(1.dp, MaterialTheme.colorScheme.strokeColor.copy(alpha = 0.25f), CircleShape),
  )
}

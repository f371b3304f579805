/*
 * Draws one photo from a list as a fixed-size thumbnail whose image is loaded asynchronously from
 * the photo's display URL. The list is given once at construction, and each call picks the photo
 * by index, so one instance serves every item of a lazy row.
 */
package app.vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gardarel.models.Photo
import theme.placeholderBackground

/**
 * Item content of the photo row: shows the photo at the given index as a
 * rounded, cropped thumbnail.
 */
internal class PhotoCarouselItem(private val photos: List<Photo>) {
  @Composable
  public operator fun invoke(
    itemScope: LazyItemScope,
    index: Int
  ) {
    // index must lie inside photos; the list is read directly, so an index out of range throws
    // IndexOutOfBoundsException.
    val photo = photos[index]
    // Clipping comes before the background, so the placeholder color behind the image also gets 12
    // dp rounded corners and fills the 170 by 92 dp box while the image is still loading.
    Image(
        painter = rememberAsyncImagePainter(model = photo.displayUrl),
        contentDescription = null,
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .height(92.dp)
            .width(170.dp)
            .background(color = MaterialTheme.colors.placeholderBackground),
        contentScale = ContentScale.Crop,
    )
  }
}

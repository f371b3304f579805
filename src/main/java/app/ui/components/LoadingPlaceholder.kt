package app.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import theme.borderSubtle
import theme.shimmerHighlight

/** A placeholder's shimmer while the page loads. */
@Composable
fun Modifier.loadingPlaceholder(): Modifier = placeholder(
    visible = true,
    color = MaterialTheme.colors.borderSubtle,
    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.shimmerHighlight)
)

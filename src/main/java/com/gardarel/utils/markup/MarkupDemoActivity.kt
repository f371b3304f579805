/*
 * Shows a drawable resource with drawing and text tools over it, and exports the markup onto a
 * full-size copy of the image. onCreate loads the image, hands it to a remembered MarkupViewModel,
 * and lays out the export row, the markup area and the toolbar. The view model's markup items are
 * scaled by the ratio of the original image size to its scaled bitmap's size before they are
 * drawn. The exported bitmap is held in composition state and shown as a small preview.
 */
package com.gardarel.utils.markup

import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.markup.ExportButtonStyles
import app.markup.MarkupItem
import app.markup.MarkupScreen
import app.markup.MarkupToolbar
import app.markup.MarkupViewModel
import app.ui.theme.ContentContainer
import com.gardarel.js.R

/**
 * Demo screen for drawing markup over an image and rendering the result into a bitmap
 */
class MarkupDemoActivity : ComponentActivity() {

    /**
     * Each click draws onto a new bitmap, so a second export does not stack on the first.
     */
    @Composable
    fun drawMarkup(viewModel: MarkupViewModel) {
        // Holds the last export; calling setBitmap recomposes the row so the preview appears.
        val (bitmap, setBitmap) = remember {
            mutableStateOf<ImageBitmap?>(null)
        }

        Row(
            modifier = Modifier.padding(16.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = {

                    val userImageBitmap = viewModel.userImageBitmap
                    val finalBitmap = ImageBitmap(userImageBitmap.width, userImageBitmap.height)
                    val normalCanvas = Canvas(finalBitmap)
                    normalCanvas.nativeCanvas.drawBitmap(userImageBitmap.asAndroidBitmap(), Matrix(), null)
                    val xScale =
                        userImageBitmap.width.toFloat() / (viewModel.scaledBitmap?.width ?: 1)
                    val yScale =
                        userImageBitmap.height.toFloat() / (viewModel.scaledBitmap?.height ?: 1)
                    val matrix: Matrix = Matrix().apply {
                        // For example, a 2000x1500 image with a 500x375 scaled bitmap gives 4 on
                        // both axes; with no scaled bitmap the divisor is 1, so the scale equals
                        // the image's pixel size.
                        setScale(xScale, yScale)
                    }
                    Log.d("FinalBitmap", "scales $xScale, $yScale")
                    viewModel.markupItems.forEach {
                        if (it is MarkupItem.MarkupPath) {
                            val path = Path()

                            path.addPath(it.path)
                            // Transforms the new copy, so the item's own path keeps its on-screen
                            // coordinates.
                            path.asAndroidPath().transform(matrix)
                            val newPaint = it.paint

                            val originalStrokeWidth = newPaint.strokeWidth
                            // Stroke width grows by the horizontal factor only, so 5 px at scale 4
                            // becomes 20 px. It is set back after drawing so the paint read from
                            // the item keeps its earlier width.
                            newPaint.strokeWidth = originalStrokeWidth * xScale
                            normalCanvas.drawPath(path, newPaint)
                            newPaint.strokeWidth = originalStrokeWidth
                        }
                        if (it is MarkupItem.MarkupText) {
                            val originalText = it.paint

                            val originalSize = originalText.textSize
                            // Text size also uses xScale, while the anchor point is scaled on each
                            // axis separately.
                            originalText.textSize = originalSize * xScale
                            normalCanvas.nativeCanvas.drawText(
                                it.text,
                                it.x * xScale,
                                it.y * yScale,
                                originalText
                            )
                            originalText.textSize = originalSize
                        }
                    }
                    setBitmap(finalBitmap)

                },
                content = ExportButtonStyles.exportButtonStyle

            )
            if (bitmap != null) {


                Image(
                    painter = BitmapPainter(bitmap),
                    contentDescription = null,
                    modifier = Modifier.height(200.dp)


                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ContentContainer {

                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background,

                ) {

                    val context = LocalContext.current

                    val value = remember {
                        TypedValue()
                    }
                    // With resolveRefs true, getValue follows references and puts the resource's
                    // file path in value.string; the !! below throws if that string is null.
                    context.resources.getValue(R.drawable.il_lc_intro, value, true)

                    val imagePath = value.string!!.toString()
                    // Keyed on the path, so the drawable is decoded again only when the path
                    // changes; the cast throws if the resource is not a BitmapDrawable.
                    val imageBitmap = remember(imagePath) {
                        (context.resources.getDrawable(R.drawable.il_lc_intro, null)
                                as BitmapDrawable).bitmap.asImageBitmap()
                    }
                    // No key, so the view model is created once with the first bitmap and survives
                    // recomposition.
                    val viewModel = remember {
                        MarkupViewModel(imageBitmap)
                    }

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        drawMarkup(viewModel)
                        // weight(1f) gives the markup area the height left after the export row
                        // and the toolbar.
                        MarkupScreen(viewModel, modifier = Modifier.weight(1f))
                        MarkupToolbar(viewModel)
                    }
                }
            }
        }
    }
}

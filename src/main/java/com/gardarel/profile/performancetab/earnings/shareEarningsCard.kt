/*
 * Logs the share press, then opens the system share chooser for an earnings card: plain text when
 * the card has no infographic, otherwise a PNG rendered from the graphics layer, saved under the
 * external cache and shared through a FileProvider content URI with the text attached.
 */
package com.gardarel.profile.performancetab.earnings

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.core.content.FileProvider
import com.gardarel.repositories.network.bff.EarningSummaryCardData
import java.io.File
import java.io.FileOutputStream

private suspend fun shareEarningsCard(logPressShareOnEarningsCard: (EarningSummaryCardData) -> Unit, cardData: EarningSummaryCardData, exportGraphicsLayer: GraphicsLayer, context: Context) {
  logPressShareOnEarningsCard(cardData)
  // Subject and message are joined by a blank line; a null one is dropped, so both null gives
  // empty text.
  val shareMessage = listOf(cardData.shareableCardData?.subject, cardData.shareableCardData?.message)
    .filterNotNull()
    .joinToString("\n\n")

  if (cardData.infographic == null) {
    val shareIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, shareMessage)
      type = "text/plain"
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share Neighbor"))
    return
  }
  val imageBitmap = exportGraphicsLayer.toImageBitmap()
  val image = imageBitmap.asAndroidBitmap()
  val cachePath = File(context.externalCacheDir, "shareable")
  cachePath.apply {
    if (!exists()) {
      mkdirs()
    }
  }
  // The timestamp prefix plus the random suffix createTempFile adds gives each export its own
  // file.
  val newFile = File.createTempFile("photo_${System.currentTimeMillis()}", ".png", cachePath)
  FileOutputStream(newFile).use { fos ->
    image.compress(Bitmap.CompressFormat.PNG, 100, fos)
  }
  val contentUri: Uri = FileProvider.getUriForFile(
    context,
    context.packageName + ".provider",
    newFile,
  )
  val shareIntent: Intent = Intent().apply {
    action = Intent.ACTION_SEND_MULTIPLE
    putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(contentUri))
    setDataAndType(contentUri, "image/png")
    putExtra(Intent.EXTRA_TEXT, shareMessage)
    // Lets the receiving app read the content URI without holding its own permission.
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
  }
  context.startActivity(Intent.createChooser(shareIntent, "Share Neighbor"))
}

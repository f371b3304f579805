package animation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import androidx.fragment.app.Fragment
import app.codec.FileUtils
import app.payments.BankAccountParser
import app.payments.BankAccountPaymentMethod
import app.payments.CardParser
import app.payments.CardPaymentMethod
import app.payments.ParseResult
import app.payments.PaymentMethod
import app.payments.SourceParser
import app.picker.PickerSource
import app.picker.ViewAnimator
import app.util.JsonUtils
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.model.CustomerSource
import json.ResponseParser
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException

/**
 * Serves as a Gson ObjectConstructor that yields empty mutable maps and as a ResponseParser for
 * payment method JSON.
 */
object PickerHelper : ObjectConstructor<Any>, ResponseParser {

    /**
     * Both "image/jpg" and "image/jpeg" are listed, so either label is accepted.
     */
    val IMAGE_MIME_TYPES = arrayOf("image/png", "image/jpg", "image/jpeg")

    /**
     * Creates an image picker that sets up the returned results for crop.
     * @param fragment the fragment the picker is bound to
     * @return the configured picker builder
     */
    fun createImagePicker(fragment: Fragment): ViewAnimator {
        return ViewAnimator(fragment).apply {
            mimeTypes = IMAGE_MIME_TYPES
            setAspectRatio(4.0f, 3.0f)
        }
    }

    fun createCameraPicker(fragment: Fragment): ViewAnimator {
        return ViewAnimator(fragment).apply {
            source = PickerSource.CAMERA
            // Camera and gallery pickers use the same 1024 by 1392 size limits.
            maxWidth = 1024
            maxHeight = 1392
            mimeTypes = IMAGE_MIME_TYPES
            allowCrop = true
        }
    }

    fun createGalleryPicker(fragment: Fragment): ViewAnimator {
        return ViewAnimator(fragment).apply {
            source = PickerSource.GALLERY
            maxWidth = 1024
            maxHeight = 1392
            mimeTypes = IMAGE_MIME_TYPES
            allowCrop = true
        }
    }

    fun handlePickedImage(context: Context, data: Intent?, inline: (File, Bitmap) -> Unit) {
        // Throws NullPointerException when data, its uri or the resolved path is null; only
        // FileNotFoundException is caught below.
        val uri = data?.data!!
        val path = FileUtils.getPath(context, uri)!!
        val file = File(path)
        try {
            val bm = BitmapFactory.decodeFile(path)
            // Scales and center-crops to a 500 by 500 square; the file itself is passed on
            // unchanged.
            val thumbImage = ThumbnailUtils.extractThumbnail(bm, 500, 500)
            inline(file, thumbImage)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    fun parsePaymentMethod(json: JSONObject): PaymentMethod? {
        // The "object" field picks the parser; a missing or unknown type gives null.
        return when (JsonUtils.getString("object", json)) {
            "bank_account" -> {
                val bankAccount = BankAccountParser.parse(json)
                BankAccountPaymentMethod(bankAccount)
            }
            "source" -> {
                val source = SourceParser.parse(json)
                // A null parse result gives null, as in the card branch.
                return source?.let { CustomerSource(source) }
            }
            "card" -> {
                val card = CardParser.parse(json)
                card?.let { CardPaymentMethod(card) }
            }
            else -> null
        }
    }

    /**
     * Gives a String only for a list of at most one element that is a String. An empty list, a
     * non-String element or two or more elements give null, e.g. ["a"] gives "a" and ["a", "b"]
     * gives null.
     */
    fun extractStringValue(rawJson: Any?): String? {
        return rawJson.asJsonList().let { list ->
            if (list.size > 1) {
                null
            } else {
                list.firstOrNull() as? String
            }
        }
    }

    override fun parse(json: JSONObject): ParseResult? = parsePaymentMethod(json)

    /**
     * Each call returns a new empty mutable map.
     */
    override fun construct(): Any = mutableMapOf<String, Any?>()
}

/*
 * Converts PendingPage objects to and from JSON with Moshi, passing both image properties through
 * one shared nullable RemoteImage adapter. fromJson records in a bit mask which properties
 * appeared. When both appeared it calls the normal constructor. Otherwise it looks up and caches a
 * constructor that takes the mask, so absent properties get their defaults. toJson writes both
 * properties in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import java.lang.reflect.Constructor
import jsonutil.JsonUtil

public class NextStep_Document_AssetConfig_PendingPageJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Document.AssetConfig.PendingPage>() {
    /**
     * Set on first use by the reflective lookup in fromJson and reused afterwards; volatile so a
     * value set on one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<NextStep.Document.AssetConfig.PendingPage>? = null

    /**
     * The index order here matches the branches in fromJson: 0 is headerPictograph and 1 is
     * loadingPictograph.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "headerPictograph",
            "loadingPictograph")

    /**
     * Serves both properties, since both have the same nullable RemoteImage type.
     */
    private val nullableRemoteImageAdapter: JsonAdapter<RemoteImage?> =
            moshi.adapter(RemoteImage::class.java, emptySet(), "headerPictograph")

    override fun toString(): String = StringTable.get(63, "GeneratedJsonAdapter(NextStep.Document.AssetConfig.PendingPage)")

    override fun fromJson(reader: JsonReader): NextStep.Document.AssetConfig.PendingPage {
        var headerPictograph: RemoteImage? = null
        var loadingPictograph: RemoteImage? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present, so the property becomes null
                    // rather than taking its default.
                    headerPictograph = nullableRemoteImageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    loadingPictograph = nullableRemoteImageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so this holds only when both names appeared.
        if (mask == -4) {
            return NextStep.Document.AssetConfig.PendingPage(
                    headerPictograph = headerPictograph,
                    loadingPictograph = loadingPictograph
            )
        }
        // Missing properties go through the synthetic constructor that takes the presence mask.
        val localConstructor = this.constructorRef
                ?: NextStep.Document.AssetConfig.PendingPage::class.java.getDeclaredConstructor(
                        RemoteImage::class.java,
                        RemoteImage::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: if only headerPictograph is given, the mask stays at -2; bit 1 is still set, so
        // loadingPictograph takes its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(headerPictograph, loadingPictograph, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NextStep.Document.AssetConfig.PendingPage?) {
        // Null objects are rejected, so a caller that needs to write nullable values must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerPictograph")
        nullableRemoteImageAdapter.toJson(writer, value_.headerPictograph)
        writer.name("loadingPictograph")
        nullableRemoteImageAdapter.toJson(writer, value_.loadingPictograph)
        writer.endObject()
    }
}

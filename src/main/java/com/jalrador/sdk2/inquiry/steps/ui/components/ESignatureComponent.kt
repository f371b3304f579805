/*
 * Holds an e-signature config together with the captured signature bitmap, which may be null, and
 * takes its name and its disabled and hidden rules from the config. withBitmap makes a new
 * instance with a new image that shares the same BitmapController. Only the config and the bitmap
 * go into the parcel, so an instance rebuilt by the creator gets a fresh controller and empty
 * listeners.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ESignature
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.BitmapController
import components.BitmapUpdatable
import components.ConditionalVisibility
import components.SerializableComponent

internal data class ESignatureComponent(
    override val config: ESignature,
    val value: Bitmap?,
) : UiComponent, BitmapUpdatable<ESignatureComponent>, ConditionalVisibility, SerializableComponent {
    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    /**
     * Skipped by Moshi and not parceled, so it survives only through withBitmap.
     */
    @Json(ignore = true)
    override var bitmapController: BitmapController = BitmapController()

    override val listeners: MutableList<Any> = mutableListOf()

    override val name: String
        get() = config.name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        // A null bitmap is written as null and reads back as null.
        dest.writeParcelable(value, flags)
    }

    override fun withBitmap(bitmap: Bitmap?): ESignatureComponent {
        // Built with the constructor, so listeners start empty in the new instance.
        val component = ESignatureComponent(config, bitmap)
        component.bitmapController = bitmapController
        return component
    }

    class ESignatureParcelCreator : Parcelable.Creator<ESignatureComponent> {
        /**
         * Reads config then value, matching writeToParcel. The !! throws if the config was null.
         */
        override fun createFromParcel(parcel: Parcel) = ESignatureComponent(
            config = parcel.readParcelable<ESignature>(
                ESignatureComponent::class.java.classLoader
            )!!,
            value = parcel.readParcelable<Bitmap>(
                ESignatureComponent::class.java.classLoader
            )
        )

        override fun newArray(size: Int): Array<ESignatureComponent?> = arrayOfNulls(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ESignatureComponent> = ESignatureParcelCreator()
    }
}

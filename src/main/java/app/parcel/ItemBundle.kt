/*
 * A parcelable container holding optional titled, banner and media records, plus two swatch maps:
 * one keyed by ItemKey and one by free strings. writeToParcel writes the name, the three records,
 * then each map as a Bundle, and the parcel constructor reads them back in that order. Enum keys
 * travel as their names and are restored with valueOf.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import c5.c_2
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects

class ItemBundle : ItemContainer, Parcelable {

    var titled: TitledItem? = null
    override var name: String? = null
    var banner: BannerItem? = null
    var mediaItem: MediaItem? = null
    val itemsByKey: MutableMap<ItemContainer.ItemKey, SwatchItem>

    val extraItems: MutableMap<String, SwatchItem>

    /**
     * A new bundle keys by enum in an EnumMap; the parcel constructor builds a HashMap instead.
     */
    constructor() {
        itemsByKey = EnumMap(ItemContainer.ItemKey::class.java)
        extraItems = HashMap()
    }

    constructor(parcel: Parcel) {
        name = parcel.readString()
        // Each record is read with its own class loader; a record written as null comes back as
        // null.
        banner = parcel.readParcelable(BannerRecord::class.java.classLoader)
        titled = parcel.readParcelable(TitledRecord::class.java.classLoader)
        mediaItem = parcel.readParcelable(MediaRecord::class.java.classLoader)

        itemsByKey = HashMap()

        (parcel.readBundle(ItemBundle::class.java.classLoader))?.let { bundle ->
            for (key in bundle.keySet()) {
                (c_2.a(bundle, key, SwatchItem::class.java))?.let { item ->
                    itemsByKey[ItemContainer.ItemKey.valueOf(key)] = item
                }
            }
        }

        extraItems = HashMap<String, SwatchItem>()
        (parcel.readBundle(ItemBundle::class.java.classLoader))?.let { bundle ->
            for (key in bundle.keySet()) {
                (c_2.a(bundle, key, SwatchItem::class.java))?.let { item ->
                    extraItems[key] = item
                }
            }
        }
    }

    fun getItem(key: ItemContainer.ItemKey): SwatchItem? {
        return itemsByKey[key]
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // These casts mean only BannerRecord, TitledRecord and MediaRecord instances can be
        // written; another implementation of the interface fails here.
        parcel.writeParcelable(banner as BannerRecord?, 0)
        parcel.writeParcelable(titled as TitledRecord?, 0)
        parcel.writeParcelable(mediaItem as MediaRecord?, 0)

        // Each map becomes a Bundle of ColorSwatch values under string keys. An empty map still
        // writes an empty Bundle, so the reader always finds two bundles.
        Bundle().let { bundle ->
            itemsByKey.forEach { entry ->
                bundle.putParcelable(entry.key.name, entry.value as ColorSwatch)
            }
            parcel.writeBundle(bundle)
        }

        Bundle().let { bundle ->
            extraItems.forEach { entry ->
                bundle.putParcelable(entry.key, entry.value as ColorSwatch)
            }
            parcel.writeBundle(bundle)
        }
    }

    /**
     * Map equality compares entries only, so an EnumMap and a HashMap holding the same pairs count
     * as equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ItemBundle -> false
        banner != other.banner -> false
        name != other.name -> false
        titled != other.titled -> false
        mediaItem != other.mediaItem -> false
        itemsByKey != other.itemsByKey -> false
        extraItems != other.extraItems -> false
        else -> true
    }

    /**
     * Hashes the same six fields equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hash(banner, name, titled, mediaItem, itemsByKey, extraItems)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemBundle> = ItemBundleCreator()
    }
}

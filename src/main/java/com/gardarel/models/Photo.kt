/*
 * Holds one photo record read from JSON that can also travel through an Android Parcel. Moshi maps
 * the snake_case keys onto the constructor parameters, and url picks the public URL when one is
 * set. writeToParcel and PhotoCreator carry all ten constructor values in one fixed order, so the
 * same constructor can rebuild the object.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Photo(
  val id: Int,
  @Json(name = "url") val mUrl: String,
  @Json(name = "uncompressed_url") val uncompressedUrl: String?,
  @Json(name = "original_url") val originalUrl: String?,
  @Json(name = "full_public_url") val fullPublicUrl: String? = null,
  @Json(name = "original_uncompressed_url") val mOriginalUncompressedUrl: String?,
  val filename: String?,
  val filetype: String?,
  @Json(name = "full_public_original_url") val fullPublicOriginalUrl: String? = null,

  @Json(name = "full_public_original_uncompressed_url") val fullPublicOriginalUncompressedUrl: String? = null) :
    Parcelable {

  // Falls back to [mUrl] when no public URL is available.
  val url = fullPublicUrl ?: mUrl

  /**
   * displayUrl and photoId are plain aliases: each read returns url or id unchanged.
   */
  val displayUrl get() = url

  val photoId get() = id

  /**
   * Compares all ten constructor values; url is left out because it is derived from fullPublicUrl
   * and mUrl, which are already compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Photo) return false

    if (id != other.id) return false
    if (mUrl != other.mUrl) return false
    if (uncompressedUrl != other.uncompressedUrl) return false
    if (originalUrl != other.originalUrl) return false
    if (fullPublicUrl != other.fullPublicUrl) return false
    if (mOriginalUncompressedUrl != other.mOriginalUncompressedUrl) return false
    if (filename != other.filename) return false
    if (filetype != other.filetype) return false
    if (fullPublicOriginalUrl != other.fullPublicOriginalUrl) return false
    if (fullPublicOriginalUncompressedUrl != other.fullPublicOriginalUncompressedUrl) return false

    return true
  }

  /**
   * Folds the same ten values as equals with the multiplier 31 and counts null as 0, so equal
   * photos always hash alike. For id 5, the first step gives 31 * 5 + mUrl.hashCode().
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + mUrl.hashCode()
    result = 31 * result + (uncompressedUrl?.hashCode() ?: 0)
    result = 31 * result + (originalUrl?.hashCode() ?: 0)
    result = 31 * result + (fullPublicUrl?.hashCode() ?: 0)
    result = 31 * result + (mOriginalUncompressedUrl?.hashCode() ?: 0)
    result = 31 * result + (filename?.hashCode() ?: 0)
    result = 31 * result + (filetype?.hashCode() ?: 0)
    result = 31 * result + (fullPublicOriginalUrl?.hashCode() ?: 0)
    result = 31 * result + (fullPublicOriginalUncompressedUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Photo(id=$id, mUrl=$mUrl, uncompressedUrl=$uncompressedUrl, originalUrl=$originalUrl, " +
        "fullPublicUrl=$fullPublicUrl, mOriginalUncompressedUrl=$mOriginalUncompressedUrl, filename=$filename, " +
        "filetype=$filetype, fullPublicOriginalUrl=$fullPublicOriginalUrl, fullPublicOriginalUncompressedUrl=$fullPublicOriginalUncompressedUrl)"
  }

  /**
   * 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents() = 0

  /**
   * Writes in constructor parameter order because createFromParcel reads the values back by
   * position. Reordering either side, or the constructor, would shift strings into the wrong
   * fields. url is not written, since it is recomputed when the Photo is rebuilt.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(mUrl)
    dest.writeString(uncompressedUrl)
    dest.writeString(originalUrl)
    dest.writeString(fullPublicUrl)
    dest.writeString(mOriginalUncompressedUrl)
    dest.writeString(filename)
    dest.writeString(filetype)
    dest.writeString(fullPublicOriginalUrl)
    dest.writeString(fullPublicOriginalUncompressedUrl)
  }

  class PhotoCreator : Parcelable.Creator<Photo> {
    /**
     * The non-null assertion on the second read matches the non-null mUrl; a null string at that
     * position throws NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): Photo =
        Photo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
  }
}

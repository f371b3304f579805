/*
 * Holds the footer fields of an earning summary as nullable strings, with Moshi JSON key names and
 * a hand-written Parcelable implementation so instances can be passed in Android bundles and
 * intents.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Keep
@Serializable
public data class EarningSummaryFooterData(
    @Json(name = "tag")
  public val tag: String?,
    @Json(name = "action_url")
  public val actionUrl: String?,
    @Json(name = "action_label")
  public val actionLabel: String?,
    @Json(name = "icon_url")
  public val iconUrl: String?,
    @Json(name = "title")
  public val title: String?,
    @Json(name = "subtitle")
  public val subtitle: String?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Fields are written in a fixed order that createFromParcel must read back in exactly the same
   * order; adding a field means changing both.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
    dest.writeString(tag)
    dest.writeString(actionUrl)
    dest.writeString(actionLabel)
    dest.writeString(iconUrl)
    dest.writeString(title)
    dest.writeString(subtitle)
  }

  public class ParcelCreator : Parcelable.Creator<EarningSummaryFooterData> {
    public override fun createFromParcel(source: Parcel): EarningSummaryFooterData =
        EarningSummaryFooterData(
      tag = source.readString(),
      actionUrl = source.readString(),
      actionLabel = source.readString(),
      iconUrl = source.readString(),
      title = source.readString(),
      subtitle = source.readString()
        )

    public override fun newArray(size: Int): Array<EarningSummaryFooterData?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<EarningSummaryFooterData> = ParcelCreator()
  }
}

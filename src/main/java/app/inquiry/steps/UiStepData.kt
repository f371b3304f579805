/*
 * Holds a UI step's components, style and four optional strings, and moves them through an Android
 * Parcel. writeToParcel and the creator must use the same field order: component block, style,
 * then text1 to text4. Reordering either side shifts every later read.
 */
package app.inquiry.steps

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StepStyles.UiStepStyle
import inquiry.render.UiStepState

class UiStepData(
    components: List<UiComponent>?,
    override val style: UiStepStyle?,
    val text1 : String?,
    val text2 : String?,
    val text3 : String?,
    val text4 : String?) : UiStepState {

    private val components: List<UiComponent>? = components

    override fun describeContents(): Int = 0

    override fun getComponents(): List<UiComponent>? = components

    /**
     * A null list writes only 0. A list of two writes 1, 2, then both items, so null and empty
     * lists stay distinct.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when(components) {
            null -> {out.writeInt(0)}
            else -> {
                // presence flag, then the item count, then the items
                out.writeInt(1)
                out.writeInt(components.size)
                components.forEach { out.writeParcelable(it, flags) }
            }
        }
        // Style and texts follow the component block in this fixed order, each written even when
        // null.
        out.writeParcelable(style, flags)
        out.writeString(text1)
        out.writeString(text2)
        out.writeString(text3)
        out.writeString(text4)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiStepData> = UiStepDataCreator()
    }

    class UiStepDataCreator : Parcelable.Creator<UiStepData> {
        override fun createFromParcel(parcel: Parcel): UiStepData = UiStepData(
            when{parcel.readInt()  == 0 -> null
                else -> {
                    // Pre-sizes the list with the written count and reads exactly that many
                    // parcelables with this class's loader.
                    val size = parcel.readInt()
                    val list = ArrayList<UiComponent?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(UiStepData::class.java.classLoader))
                    }
                    // The unchecked cast keeps any null items read from the parcel inside the
                    // list.
                    list as List<UiComponent>
                }},
            parcel.readParcelable(UiStepData::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested length with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<UiStepData?> = arrayOfNulls(size)
    }
}

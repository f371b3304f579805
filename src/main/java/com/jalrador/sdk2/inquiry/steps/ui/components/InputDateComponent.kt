/*
 * Pairs a date input's server config with its current value, kept as a string, and exposes name,
 * disabled and hidden from the config's attributes. A DateController is built from that value plus
 * the config's placeholder month and month labels. withValue makes a new instance and hands it the
 * existing controller. Only config and value take part in equality, hashing and parcelling, so
 * errors and controller state do not survive a parcel.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputDate
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import uicomponents.ComponentVisibility
import uicomponents.DateValueHolder
import uicomponents.NamedComponent

class InputDateComponent(
    override val config: InputDate,
    val value: String?,
) : UiComponent, DateValueHolder, ComponentVisibility, NamedComponent {

    /**
     * When no value is passed, the config's prefill becomes the value, or null if attributes are
     * absent.
     */
    constructor(config: InputDate) : this(config = config, value = config.attributes?.prefill)

    override val errors: MutableList<Error> = mutableListOf()

    @Json(ignore = true)
    override var dateController: DateController = DateController(
        value = value,
        placeholderMonth = config.attributes?.placeholderMonth,
        textMonths = config.attributes?.textMonths ?: emptyList(),
    )
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun withValue(value: String?): UiComponent {
        // The new instance reuses this component's controller.
        return InputDateComponent(config, value).also { it.dateController = dateController }
    }

    /**
     * Errors and controller state are not compared, so two instances that differ only in their
     * error lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InputDateComponent) return false

        if (config != other.config) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputDateComponent(config=$config, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        // A null value is written as a null string, and readString returns null for it.
        dest.writeString(value)
    }

    class DateComponentCreator : Parcelable.Creator<InputDateComponent> {
        /**
         * Calls the primary constructor with value passed explicitly, so a value that was null
         * stays null and the prefill is not applied again.
         */
        override fun createFromParcel(parcel: Parcel): InputDateComponent? {
            return InputDateComponent(
                config = parcel.readParcelable<InputDate>(InputDateComponent::class.java.classLoader)!!,
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InputDateComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputDateComponent> = DateComponentCreator()
    }
}

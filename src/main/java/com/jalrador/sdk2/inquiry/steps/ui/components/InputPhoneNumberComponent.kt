/*
 * Pairs a phone number input's server config with its current non-null string value, and exposes
 * name, disabled and hidden from the config's attributes. A text controller comes from
 * TextControllerFactory, seeded with that value. withValue creates a new instance carrying the new
 * string and passes the current controller along. Equality, hashing and parcelling are limited to
 * config and value, so errors and controller state are rebuilt after unparcelling.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.n_2
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputPhoneNumber
import textcontrollers.TextControllerFactory
import uicomponents.ComponentVisibility
import uicomponents.NamedComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextValueHolder

class InputPhoneNumberComponent(
    override val config: InputPhoneNumber,
    val value: String,
) : UiComponent, TextValueHolder, ComponentVisibility, NamedComponent {

    /**
     * Each instance gets its own empty list, whether made by withValue or from a parcel, and
     * equality ignores it.
     */
    override val errors: MutableList<Error> = mutableListOf()

    @Json(ignore = true)
    override var textController: n_2 = TextControllerFactory.create(value)
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    /**
     * The new instance's own freshly built controller is replaced by this instance's controller.
     */
    override fun withValue(newString: String): UiComponent {
        // The new instance reuses this component's controller.
        return InputPhoneNumberComponent(
            config = config,
            value = newString,
        ).also { it.textController = textController }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InputPhoneNumberComponent) return false

        if (config != other.config) return false
        // Errors and the controller are not compared, so instances that differ only in those are
        // equal.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        // A non-null value lets its hash be used directly; a config hash of 1 and a value hash of
        // 5 give 1 * 31 + 5 = 36.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputPhoneNumberComponent(config=$config, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        dest.writeString(value)
    }

    class PhoneNumberComponentCreator : Parcelable.Creator<InputPhoneNumberComponent> {
        /**
         * Reads config, then value, as written by writeToParcel; either one being null throws on
         * its !! rather than building a component.
         */
        override fun createFromParcel(parcel: Parcel): InputPhoneNumberComponent? {
            return InputPhoneNumberComponent(
                parcel.readParcelable<InputPhoneNumber>(InputPhoneNumberComponent::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InputPhoneNumberComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputPhoneNumberComponent> = PhoneNumberComponentCreator()
    }
}

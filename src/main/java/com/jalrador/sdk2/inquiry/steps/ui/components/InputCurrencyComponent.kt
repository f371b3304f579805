/*
 * Holds a currency input's server config together with its current numeric value, and exposes the
 * config's name, disabled and hidden attributes through the shared component interfaces. The value
 * seeds a NumberController. Updates go through withValue, which builds a new instance and moves
 * the existing controller onto it. Equality, hashing and parcelling use only config and value, so
 * after a parcel round trip the errors and the controller are rebuilt fresh.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCurrency
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController
import uicomponents.ComponentVisibility
import uicomponents.NamedComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.NumberValueHolder

class InputCurrencyComponent(
    override val config: InputCurrency,
    val value: Number?,
) : UiComponent, NumberValueHolder, ComponentVisibility, NamedComponent {
    /**
     * Every instance starts with an empty list, including those made by withValue or read from a
     * parcel, and equals ignores it.
     */
    override val errors: MutableList<Error> = mutableListOf()

    @Json(ignore = true)
    override var numberController: NumberController = NumberController(value)
        private set

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun withValue(value: Number?): UiComponent {
        // The new instance reuses this component's controller.
        return InputCurrencyComponent(config, value)
            .also { it.numberController = numberController }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InputCurrencyComponent) return false

        if (config != other.config) return false
        // Number equality depends on the boxed type, so an Int 5 and a Double 5.0 compare unequal
        // here.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        // A null value adds 0, so with a config hash of 7 the result is 7 * 31 + 0 = 217.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputCurrencyComponent(config=$config, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        // java.lang.Number implements Serializable, and a null value is written and read back as
        // null.
        dest.writeSerializable(value)
    }

    class CurrencyComponentCreator : Parcelable.Creator<InputCurrencyComponent> {
        /**
         * Reads in the same order writeToParcel writes, config first and then value; a null config
         * throws on the !! instead of yielding a component.
         */
        override fun createFromParcel(parcel: Parcel): InputCurrencyComponent? {
            return InputCurrencyComponent(
                parcel.readParcelable<InputCurrency>(InputCurrencyComponent::class.java.classLoader)!!,
                parcel.readSerializable() as Number?
            )
        }

        override fun newArray(size: Int): Array<InputCurrencyComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputCurrencyComponent> = CurrencyComponentCreator()
    }
}

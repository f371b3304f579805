/*
 * Wraps a ClickableStack config as a UI component with child components and an active flag, and
 * reads its name, disabled and hidden rules from the config. withChildren swaps the children while
 * keeping the config and flag. writeToParcel writes the config, the child count, each child and
 * the flag, and ClickableStackParcelCreator reads them back in that same order through CREATOR.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ClickableStack
import components.ComponentWithChildren
import components.ConditionalVisibility
import components.SerializableComponent
import components.UiComponentFactory

@JsonClass(generateAdapter = true)
internal data class ClickableStackComponent(
    override val config: ClickableStack,
    // Without explicit children, builds them from the config's children, skipping unsupported ones.
    override val children: List<UiComponent> = config.children?.mapNotNull(UiComponentFactory::create) ?: emptyList(),
    var isActive: Boolean = false,
) : UiComponent, ComponentWithChildren, ConditionalVisibility, SerializableComponent {

    /**
     * Not written to the parcel, and each new instance (including copies) starts with an empty
     * list.
     */
    override val listeners: MutableList<Any> = mutableListOf()

    override fun withChildren(newChildren: List<UiComponent>): ComponentWithChildren {
        // The data-class copy keeps config and isActive, but the result gets a fresh, empty
        // listeners list.
        return copy(children = newChildren)
    }

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly, or every later read is misaligned.
        dest.writeParcelable(config, flags)
        // The child count precedes the children so the creator knows how many to read.
        dest.writeInt(children.size)
        children.forEach { component -> dest.writeParcelable(component, flags) }
        // Stored as 1 or 0, and the creator treats any nonzero int as true.
        dest.writeInt(if (isActive) 1 else 0)
    }

    class ClickableStackParcelCreator : Parcelable.Creator<ClickableStackComponent> {
        override fun createFromParcel(parcel: Parcel): ClickableStackComponent {
            // Throws if the parcel holds a null config.
            val config = parcel.readParcelable<ClickableStack>(
                ClickableStackComponent::class.java.classLoader
            )!!

            val childrenSize = parcel.readInt()
            // Reads exactly childrenSize entries before the flag. With a count of 2, two
            // parcelables are read, and a child that is not a UiComponent fails the cast.
            val children = List(childrenSize) {
                parcel.readParcelable<Parcelable>(
                    ClickableStackComponent::class.java.classLoader
                ) as UiComponent
            }

            val isActive = parcel.readInt() != 0
            return ClickableStackComponent(config, children, isActive)
        }

        override fun newArray(size: Int): Array<ClickableStackComponent?> = arrayOfNulls(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickableStackComponent> = ClickableStackParcelCreator()
    }
}

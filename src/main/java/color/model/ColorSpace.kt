package color.model

import graphics.convertToArgb

public abstract class ColorSpace(public val name: String, public val model: Long, public val id: Int) {
    init {
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        if (id !in -1..63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    public open val isWhitePointAdapted: kotlin.Boolean get() = false

    public abstract fun toXyz(v: FloatArray): FloatArray

    public abstract fun fromXyz(xyz: FloatArray): FloatArray

    public abstract fun getMinComponent(component: Int): Float

    public abstract fun getMaxComponent(component: Int): Float

    public open fun packComponents(x: Float, y: Float, z: Float): Long {
        // The low half is masked so a negative second component cannot sign-extend into the first;
        // [1.0, 0.5] packs to 0x3F8000003F000000.
        val v = toXyz(v = floatArrayOf(x, y, z))
        // the raw bits of the first component go into the upper half, the second into the lower half
        return (v[0].toRawBits().toLong() shl 32) or (v[1].toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * This recomputes toXyz, since packComponents keeps only the first two components.
     */
    public open fun thirdComponent(x: Float, y: Float, z: Float): Float =
        toXyz(v = floatArrayOf(x, y, z))[2]

    /** Returns `true` if [other] represents the same color space as this color space. */
    public override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        // Instances of different classes are never equal, even with the same name, id and model.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ColorSpace

        if (id != that.id) return false
        return name == that.name &&
                ColorModel.areEqual(model, that.model)
    }

    /**
     * Converts the given XYZ components into this space's components, as a color in [destination].
     */
    public open fun convertTo(red: Float, green: Float, blue: Float, alpha: Float, destination: ColorSpace): Long {
        // the upper 32 bits of the model give the size of the component array
        val v = FloatArray((model shr 32).toInt())
        // The model's upper 32 bits must be at least 3, or these writes go out of bounds.
        v[0] = red
        v[1] = green
        v[2] = blue
        val components = fromXyz(v)
        return convertToArgb(components[0], components[1], components[2], alpha, destination)
    }

    public override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    final override fun toString(): String = "$name (id=$id, model=${ColorModel.name(model)})"
}

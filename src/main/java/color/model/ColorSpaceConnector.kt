/*
 * Converts colors between two color spaces by routing components through XYZ. The base connector
 * gets XYZ from target, optionally scales it by whitePointMatrix, then has converter turn it into
 * components and an ARGB color tagged with source. AdaptedConnector instead decodes, applies one
 * 3x3 adaptation matrix and encodes. The companion holds prebuilt sRGB and D50 connectors.
 */
package color.model

import graphics.convertToArgb
import illuminant.Illuminants

public open class ColorSpaceConnector(public val source: ColorSpace, public val target: ColorSpace, public val converter: ColorSpace, public val whitePointMatrix: FloatArray?) {

    /**
     * The passed destination becomes the source property, the space connectTo tags its result
     * with; the passed source is read through target.
     */
    public constructor(source: ColorSpace, destination: ColorSpace, intent: Int) : this(source = destination, target = source.adaptedSpace(), converter = destination.adaptedSpace(), whitePointMatrix = computeWhitePointMatrix(source = source, destination = destination, intent = intent))

    /**
     * Reads the components through [target], applies [whitePointMatrix] if present and
     * converts the result with [converter] into a color in [source].
     */
    public open fun connectTo(r: Float, g: Float, b: Float, a: Float): Long {
        // packComponents keeps the raw float bits of X in the upper 32 bits and Y in the lower 32,
        // so Z needs a second toXyz call through thirdComponent.
        val packed = target.packComponents(r, g, b)
        var x = Float.fromBits((packed shr 32).toInt())
        var y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        var z = target.thirdComponent(r, g, b)
        // The matrix is read as three independent factors, not a 3x3 matrix; factors 2, 1, 1
        // double X and leave Y and Z.
        if (whitePointMatrix != null) {
            x *= whitePointMatrix[0]
            y *= whitePointMatrix[1]
            z *= whitePointMatrix[2]
        }
        // converter's model must give at least three in its upper 32 bits, because convertTo
        // writes indices 0 to 2 into an array of that size.
        return converter.convertTo(x, y, z, a, source)
    }

    /**
     * Its overridden connectTo ignores the inherited source, target and converter and uses only
     * the two HostViewModel spaces.
     */
    public class AdaptedConnector(public val sourceSpace: HostViewModel, public val targetSpace: HostViewModel, intent: Int) : ColorSpaceConnector(source = targetSpace, target = sourceSpace, converter = targetSpace, whitePointMatrix = null) {
        /**
         * With equal white points the matrix is targetSpace.primaries times
         * sourceSpace.whitePointVector; otherwise both sides are Bradford-adapted to D50, with the
         * target side inverted.
         */
        public val adaptationMatrix: FloatArray = if (isSameWhitePoint(u = sourceSpace.whitePoint, v = targetSpace.whitePoint)) multiply(lhs = targetSpace.primaries, rhs = sourceSpace.whitePointVector)
        else {
            val sourceXy = sourceSpace.whitePoint.whitePointXyz()
            val destXy = targetSpace.whitePoint.whitePointXyz()
            // A side already at D50 skips its Bradford step.
            val sourceMatrix = if (isSameWhitePoint(sourceSpace.whitePoint, Illuminants.D50)) sourceSpace.whitePointVector
            else multiply(lhs = chromaticAdaptation(matrix = Adaptation.BRADFORD.matrix, srcWhitePoint = sourceXy, dstWhitePoint = Illuminants.D50_XYZ.copyOf(3)), rhs = sourceSpace.whitePointVector)
            val destMatrix = if (isSameWhitePoint(targetSpace.whitePoint, Illuminants.D50)) targetSpace.primaries
            else invert(multiply(lhs = chromaticAdaptation(matrix = Adaptation.BRADFORD.matrix, srcWhitePoint = destXy, dstWhitePoint = Illuminants.D50_XYZ.copyOf(3)), rhs = targetSpace.whitePointVector))
            // Intent 3 also scales the source side by the per-component ratio of source to
            // destination white point XYZ.
            multiply(
                destMatrix,
                if (intent == 3) scale(floatArrayOf(sourceXy[0] / destXy[0], sourceXy[1] / destXy[1], sourceXy[2] / destXy[2]), sourceMatrix)
                else sourceMatrix
            )
        }

        override fun connectTo(r: Float, g: Float, b: Float, a: Float): Long {
            // The matrix acts on values decoded by sourceSpace.decoder, and its output is encoded
            // by targetSpace.encoder before packing.
            val srcR = sourceSpace.decoder.decode(r.toDouble()).toFloat()
            val srcG = sourceSpace.decoder.decode(g.toDouble()).toFloat()
            val srcB = sourceSpace.decoder.decode(b.toDouble()).toFloat()
            val xSrc = adaptationMatrix.transformX(x = srcR, y = srcG, z = srcB)
            val ySrc = adaptationMatrix.transformY(x = srcR, y = srcG, z = srcB)
            val zSrc = adaptationMatrix.transformZ(x = srcR, y = srcG, z = srcB)
            val encoder = targetSpace.encoder
            return convertToArgb(encoder.encode(xSrc.toDouble()).toFloat(), encoder.encode(ySrc.toDouble()).toFloat(), encoder.encode(zSrc.toDouble()).toFloat(), a, targetSpace)
        }
    }

    public companion object {
        public val standardRgb: SingleSpaceConnector = SingleSpaceConnector(ColorSpaces.SRGB)
        /**
         * Both D50 connectors use intent 0, so neither gets a white point matrix.
         */
        public val toD50: ColorSpaceConnector = ColorSpaceConnector(source = ColorSpaces.SRGB, destination = ColorSpaces.D50, intent = 0)
        public val fromD50: ColorSpaceConnector = ColorSpaceConnector(source = ColorSpaces.D50, destination = ColorSpaces.SRGB, intent = 0)

        /**
         * Only spaces whose model equals RGB go through adapt; other models are used unchanged.
         */
        private fun ColorSpace.adaptedSpace(): ColorSpace =
            if (ColorModel.areEqual(this.model, ColorModel.RGB)) adapt(space = this) else this

        // Only intent 3 with exactly one RGB side gets a per-component white point ratio.
        private fun computeWhitePointMatrix(source: ColorSpace, destination: ColorSpace, intent: Int): FloatArray? {
            val sourceRgb = ColorModel.areEqual(source.model, ColorModel.RGB)
            val destRgb = ColorModel.areEqual(destination.model, ColorModel.RGB)
            if (intent != 3) return null
            if (sourceRgb && destRgb || !sourceRgb && !destRgb) return null
            // The RGB side must be a HostViewModel, or this cast throws ClassCastException.
            val rgbSpace: HostViewModel = (if (sourceRgb) source else destination) as HostViewModel
            // The RGB side contributes its own white point XYZ and the other side D50, so an RGB
            // source gives ratios of its white point over D50.
            val sourceXy = if (sourceRgb) rgbSpace.whitePoint.whitePointXyz() else Illuminants.D50_XYZ
            val destXy = if (destRgb) rgbSpace.whitePoint.whitePointXyz() else Illuminants.D50_XYZ
            return floatArrayOf(sourceXy[0] / destXy[0], sourceXy[1] / destXy[1], sourceXy[2] / destXy[2])
        }
    }
}

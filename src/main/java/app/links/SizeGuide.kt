/*
 * Defines the size guides and their image URLs. Each guide is a dimension pair tagged with a room
 * type.
 */
package app.links

import androidx.annotation.StringRes
import com.gardarel.js.R

class SizeGuide {
    data class GuideDim(val minDimension: Int, val maxDimension: Int)
    /**
     * Only the base type has isRoomType false. The name forms the image file suffix.
     */
    sealed class GuideType(val isRoomType: Boolean, val name: String, @StringRes val labelResId: Int) {
        object GuideTypeBase : GuideType(false, "RoomBase", R.string.storage_content_items)
        object GuideTypeCar : GuideType(true, "RoomCar", R.string.storage_content_cars)
        object GuideTypeBoat : GuideType(true, "RoomBoat", R.string.storage_content_boats)
        object GuideTypeRv : GuideType(true, "RoomRV", R.string.storage_content_rvs)
    }
    data class AvailableGuide(val guideDim: GuideDim, val guideType: GuideType)

    /**
     * These match the first five base guides. Base guides of these sizes use the plain "Room"
     * image.
     */
    val standardDims = listOf(
        GuideDim(5, 5),
        GuideDim(5, 10),
        GuideDim(5, 15),
        GuideDim(7, 7),
        GuideDim(10, 10)
    )

    fun buildImageUrl(guide: AvailableGuide): String {
        /**
         * Example: base (5, 10) gives "5x10Room.png", base (10, 15) gives "10x15RoomBase.png", and
         * car (10, 20) gives "10x20RoomCar.png".
         */
        val typeStr = if (guide.guideType == GuideType.GuideTypeBase && standardDims.contains(guide.guideDim)) {
            "Room"
        } else {
            guide.guideType.name
        }
        return "https://cdn.example/img/size_guide/${guide.guideDim.minDimension}" +
                "x${guide.guideDim.maxDimension}" +
                typeStr +
                ".png"
    }

    data class SizeGuideExample(
        val minDim: Int,
        val maxDim: Int,
        val guideType: GuideType,
        val url: String
    )

    val baseGuides = listOf(
        GuideDim(5, 5),
        GuideDim(5, 10),
        GuideDim(5, 15),
        GuideDim(7, 7),
        GuideDim(10, 10),
        GuideDim(10, 15),
        GuideDim(10, 20),
        GuideDim(10, 25),
        GuideDim(10, 30),
        GuideDim(20, 20),
        GuideDim(20, 30)
    ).map { AvailableGuide(it, GuideType.GuideTypeBase) }

    val carGuides = listOf(
        GuideDim(10, 15),
        GuideDim(10, 20),
        GuideDim(10, 25),
        GuideDim(10, 30),
        GuideDim(20, 20),
        GuideDim(20, 30)
    ).map { AvailableGuide(it, GuideType.GuideTypeCar) }

    val boatGuides = listOf(
        GuideDim(10, 20),
        GuideDim(10, 25),
        GuideDim(10, 30),
        GuideDim(20, 20),
        GuideDim(20, 30)
    ).map { AvailableGuide(it, GuideType.GuideTypeBoat) }

    /**
     * Ordered as RV, boat, car, then base, giving 24 entries. Sizes repeat across types, so one
     * size may appear several times with different types.
     */
    val allGuides = listOf(
        GuideDim(10, 30),
        GuideDim(20, 30)
    ).map { AvailableGuide(it, GuideType.GuideTypeRv) } + (boatGuides + (carGuides + baseGuides))
}

package description

/** What the description's word counter shows: the words so far, the words required, and how to show them. */
data class ImageRequestOptions(
    val count: Int,
    val limit: Int,
    val belowLimit: Boolean,
    val elevateHostStandards: Boolean,
)

package componentstyles

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements

/**
 * A button's style from the server, each value resolved from its style element (null where the
 * server gave none). Colours: `resolved*` is the pressed colour or else the plain one (`*Value`);
 * `*Raw` is the colour of the normal state.
 */
interface ComponentStyle {
    val resolvedPadding: StyleElements.DPSizeSet?
    val resolvedMargin: StyleElements.DPSizeSet?
    val resolvedJustify: StyleElements.PositionType?
    val resolvedFontFamily: String?
    val resolvedFontSize: Double?
    val resolvedFontWeight: StyleElements.FontWeight?
    val resolvedLetterSpacing: Double?
    val resolvedLineHeight: Double?
    val resolvedTextColor: Int?
    val resolvedHeight: Double?
    val resolvedWidth: Double?
    val resolvedBackgroundColor: Int?
    val resolvedBorderColor: Int?
    val resolvedBorderRadius: Double?
    val resolvedBorderWidth: Double?
    val backgroundColorOrDefault: Int
    val textColorRaw: Int?
    val borderColorRaw: Int?
    val textColorValue: Int?
    val backgroundColorValue: Int?
    val borderColorValue: Int?
}

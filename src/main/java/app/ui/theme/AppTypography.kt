package app.ui.theme

/** The app's text styles under the name some screens use for them. */
typealias AppTypography = Typography

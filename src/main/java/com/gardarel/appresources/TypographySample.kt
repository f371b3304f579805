/*
 * Typography previews for Android Studio. Each preview function wraps sample text in
 * AppThemePreviewBox and passes it the isDarkTheme flag that DarkThemePreviewParamProvider
 * supplies. Each function carries two annotations, so it renders on both a black and a white
 * background. The H1 and H2 previews show a bare Text. The other previews pass their styles to
 * SubheadBody, which places a label column beside a paragraph drawn in the same body style. The
 * functions keep no state and can be rendered in any order.
 */
package com.gardarel.appresources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

/**
 * The paired annotations differ only in backgroundColor: 0xff000000 is opaque black in ARGB and
 * 0xffffffff is opaque white. The tooling renders each annotation once for every value the
 * parameter provider yields.
 */
@Preview(
    name = "Dark Theme H1",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme H1",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
/**
 * isDarkTheme comes only from the provider and not from the annotation, so the backdrop colour and
 * the theme flag vary independently of each other.
 */
@Composable
fun PreviewH1(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    // No style is passed, so this Text uses the ambient text style of the enclosing composition
    // rather than a named typography entry.
    Text(
        text = "H1: Top Heading"
    )
}

@Preview(
    name = "Dark Theme H2",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme H2",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewH2(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    Text(
        text = "H2: Section Title"
    )
}

@Preview(
    name = "Dark Theme Head/Body1",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme Head/Body1",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewHeadBody1(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    // Pairs h3 with body1. PreviewHeadBody2 to 4 repeat this with h4, h5 and h6, so only the
    // subhead style and its label change between them.
    SubheadBody(
        subheadStyle = MaterialTheme.typography.h3,
        subheadStyleName = "H3: Subhead",
        bodyStyle = MaterialTheme.typography.body1,
        bodyStyleName = "body1: Body copy"
    )
}

@Preview(
    name = "Dark Theme Head/Body2",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme Head/Body2",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewHeadBody2(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    SubheadBody(
        subheadStyle = MaterialTheme.typography.h4,
        subheadStyleName = "H4: Subhead",
        bodyStyle = MaterialTheme.typography.body1,
        bodyStyleName = "body1 Body Copy"
    )
}

@Preview(
    name = "Dark Theme Head/Body3",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme Head/Body3",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewHeadBody3(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    SubheadBody(
        subheadStyle = MaterialTheme.typography.h5,
        subheadStyleName = "H5: Subhead",
        bodyStyle = MaterialTheme.typography.body1,
        bodyStyleName = "body1: Body Copy"
    )
}

@Preview(
    name = "Dark Theme Head/Body4",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme Head/Body4",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewHeadBody4(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    SubheadBody(
        subheadStyle = MaterialTheme.typography.h6,
        subheadStyleName = "H6: Subhead",
        bodyStyle = MaterialTheme.typography.body1,
        bodyStyleName = "body1: Body Copy"
    )
}

@Preview(
    name = "Dark Theme Micro",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme Micro",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewMicro(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    // A null subheadStyle makes SubheadBody skip the heading and its spacer, so the empty
    // subheadStyleName is never drawn and only the caption label and paragraph appear.
    SubheadBody(
        subheadStyle = null,
        subheadStyleName = "",
        bodyStyle = MaterialTheme.typography.caption,
        bodyStyleName = "caption: Micro Copy"
    )
}

@Preview(
    name = "Dark Theme Tiny",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xff000000
)
@Preview(
    name = "Dark Theme Tiny",
    group = "Typography",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun PreviewTiny(
    @PreviewParameter(provider = DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    SubheadBody(
        subheadStyle = null,
        subheadStyleName = "",
        bodyStyle = MaterialTheme.typography.overline,
        bodyStyleName = "overline: Tiny copy"
    )
}

/**
 * Stacks up to two style labels on the left and shows a sample paragraph on the right. The
 * paragraph always uses bodyStyle, never subheadStyle, so the heading style appears only in its
 * own label.
 */
@Composable
fun SubheadBody(
    subheadStyle: TextStyle?,
    subheadStyleName: String?,
    bodyStyle: TextStyle,
    bodyStyleName: String
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading is drawn only when both the style and the name are non-null; if either
            // is null, the heading line is dropped. For example, PreviewTiny passes style null and
            // name "", so only the overline label is shown.
            if (subheadStyle != null && subheadStyleName != null) {
                Text(
                    text = subheadStyleName,
                    color = MaterialTheme.colors.onSurface,
                    style = subheadStyle
                )
                // This spacer sits inside the if, so the 8 dp vertical gap exists only when a
                // heading is stacked above the body label.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The body label is always drawn and is tinted with onSurface, so its colour follows
            // whichever theme the enclosing preview box applies.
            Text(
                text = bodyStyleName,
                color = MaterialTheme.colors.onSurface,
                style = bodyStyle
            )
        }
        // Fixed 16 dp horizontal gap between the label column and the sample paragraph,
        // independent of the styles being shown.
        Spacer(modifier = Modifier.width(16.dp))
        // The paragraph has several sentences, so when it wraps, the line height and spacing of
        // bodyStyle can be seen across more than one line.
        Text(
            text = "Nemo doloremque autem et aliquam. Laudantium sit dolorum placeat sequi omnis dolor facilis. " +
                    "Nihil voluptatem ut vitae molestiae. Rerum quaerat aliquid consequatur et facilis.",
            color = MaterialTheme.colors.onSurface,
            style = bodyStyle
        )
    }

}

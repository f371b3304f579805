/*
 * Gives a checkbox's checked fill, unchecked fill and border as Colors extension properties, each
 * one named token.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Gray30
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.White

val Colors.checkedColor: Color
    get() = NeighborBlue

val Colors.uncheckedColor: Color
    get() = White

val Colors.borderColor: Color
    get() = Gray30

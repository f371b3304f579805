/*
 * Color config that returns one fixed text color and one background color, whatever the initials.
 */
package com.gardarel.utils.ui.avatar

class MonoColorConfig(val textColor: Int, val backgroundColor: Int) : SkittleColorConfig {

    override fun getInitialsTextColor(): Int = textColor

    override fun getBackgroundColor(initials: String): Int = backgroundColor
}

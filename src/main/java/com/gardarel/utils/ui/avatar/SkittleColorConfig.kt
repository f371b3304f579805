/*
 * Supplies the initials text color and a background color chosen from the initials.
 */
package com.gardarel.utils.ui.avatar

interface SkittleColorConfig {

    fun getInitialsTextColor(): Int

    fun getBackgroundColor(initials: String): Int
}

/*
 * Lets a screen show or hide its floating button and receive its clicks.
 */
package com.gardarel.listings.tab

interface FabActivity {
  fun setFabVisible(visible: Boolean)
  fun setOnClickListener(block: () -> Unit)

}

package app.selection

import androidx.annotation.DrawableRes

/**
 * @property ResourceIcon A drawable icon
 * @property UrlIcon An icon from a url
 **/
sealed class SelectionIcon() {

  /**
   * @property iconRes The drawable resource of the icon
   */
  data class ResourceIcon(@DrawableRes val iconRes: Int) : SelectionIcon()

  /**
   * @property iconUrl The url of the icon
   */
  data class UrlIcon(val iconUrl: String) : SelectionIcon()
}

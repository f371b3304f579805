/*
 * Avatar initials and an optional photo URL, with a sample Preview value.
 */
package app.button

data class ProfileAvatarData(
  val initials: String,
  val photoUrl: String?,
) {
  companion object {
    val Preview = ProfileAvatarData("AB", "ABc")
  }
}

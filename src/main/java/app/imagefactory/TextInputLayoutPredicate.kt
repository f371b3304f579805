/*
 * Lambda returning true only for TextInputLayout instances; null gives false.
 */
package app.imagefactory

import com.google.android.material.textfield.TextInputLayout

val TextInputLayoutPredicate = { view: Any? ->
  view is TextInputLayout
}

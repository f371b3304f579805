// Stand-in for the image source of Dhaval2404's ImagePicker (com.github.dhaval2404:imagepicker is not served from
// Maven Central): where ImagePicker.Builder takes the image from.
package com.github.dhaval2404.imagepicker.constant

enum class ImageProvider { GALLERY, CAMERA, BOTH }

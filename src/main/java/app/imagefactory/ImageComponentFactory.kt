/*
 * Builds Android views for two kinds of image component: local images chosen from a fixed set of
 * bundled animations and drawables, and remote images named by a file name or a URL.
 * createLocalImageView maps each Image value to one of two bindings, and returns that binding's
 * root. The first is a Lottie binding whose colors come from ImageStyleApplier. The second is a
 * static drawable binding whose height is set from a dimension resource. createRemoteImageView
 * first tries to resolve the file name to a bundled resource through
 * ThemeColors.resolveResourceId; only when that yields nothing does it pick a loader by
 * fallbackContentType. Neither method keeps state between calls, so each call inflates new
 * bindings and passes per-view setup to ViewDecorator.decorate.
 */
package app.imagefactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.CombinedPreviewBinding
import bindings.LottieViewHolder
import com.airbnb.lottie.LottieDrawable
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import coroutines.CoroutineLauncher
import dispatchers.CoroutineDispatchers
import imageloading.ImageFetchBlock
import app.ui.styling.ImageStyleApplier
import theming.ThemeColors
import viewutil.ViewDecorator

/**
 * Stateless factory for creating image views from [UiComponent.LocalImage] and
 * [UiComponent.RemoteImage] components, including Lottie animation support.
 */
internal object ImageComponentFactory {

    /**
     * Returns null only when the component has no image value, either because attributes is null
     * or because its image is null; every other value inflates a binding. For most images a
     * non-null style selects the Lottie animation and a null style selects the static drawable.
     * ANIMATED_CHECK, PASSPORT_NFC_SCAN_HERO, PASSPORT_NFC_SCAN_READY_HERO and PASSPORT_NFC_CHECK
     * always use Lottie.
     */
    @JvmStatic
    fun createLocalImageView(
        context: Context,
        component: UiComponent.LocalImage
    ): View? {
        // Both heights are read up front, even when the chosen branch is Lottie or the image is
        // null. getDimension returns pixels as a float and toInt truncates, so a resolved 180.75
        // becomes 180.
        val defaultHeight = context.resources.getDimension(R.dimen.pi2_default_local_image_height).toInt()
        // Only the static fallbacks of FAILED, ID_FRONT_FAILED, ID_BACK_FAILED and SELFIE_FAILED
        // use this smaller height; the other static fallbacks use defaultHeight.
        val smallDefaultHeight = context.resources.getDimension(R.dimen.pi2_small_default_local_image_height).toInt()
        val imageResource = component.attributes?.image
        val xmlStyle = component.style
        // The when is used as an expression, so it must cover null and every Image value. The null
        // case yields no binding, which makes the method return null.
        val binding = when (imageResource) {
            null -> null
            UiComponent.LocalImage.Image.START_HERO -> {
                // A non-null style switches this image to its Lottie animation and hands the style
                // to ImageStyleApplier together with three default color arrays. The same pattern,
                // with different arrays, repeats in each style-gated branch below.
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_inquiry_start_hero)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#02214F"),
                            defaultPrimaryColor = arrayOf("#AA84FF", "#F2EAFF"),
                            defaultSecondaryColor = arrayOf("#FFFFFF")
                        )
                    }
                    // Each branch yields either a LottieViewHolder or a CombinedPreviewBinding;
                    // callers only ever see the root view taken at the end.
                    viewBinding
                } else {
                    // With no style, the static drawable is shown instead of the animation and its
                    // height is forced to defaultHeight.
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_inquiry_start_hero)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = defaultHeight
                            // Assigning the params object back matters: setLayoutParams makes the
                            // view request a new layout, which changing height on the existing
                            // object alone would not do.
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            // Same shape as START_HERO, using the document animation and drawable with identical
            // default color arrays and the same defaultHeight fallback.
            UiComponent.LocalImage.Image.DOCUMENT_START_HERO -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_document_start_hero)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#02214F"),
                            defaultPrimaryColor = arrayOf("#AA84FF", "#F2EAFF"),
                            defaultSecondaryColor = arrayOf("#FFFFFF")
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_document_start_hero)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = defaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            // Always Lottie: xmlStyle is ignored here and no color styling is applied.
            UiComponent.LocalImage.Image.ANIMATED_CHECK -> {
                val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                viewBinding.lottieView.apply {
                    setAnimation(R.raw.pi2_inquiry_successanimation)
                    ViewDecorator.decorate(this) {
                        val params = layoutParams
                        // The type check leaves other LayoutParams subclasses untouched, so R is
                        // set to 0.5f only for ConstraintLayout.LayoutParams. The params are
                        // assigned back in either case.
                        if (params is ConstraintLayout.LayoutParams) {
                            params.R = 0.5f
                        }
                        layoutParams = params
                    }
                    // The listener receives the whole binding and is registered for when the
                    // composition finishes loading. This branch makes no direct playAnimation
                    // call, unlike PASSPORT_NFC_SCAN_HERO.
                    addLottieOnCompositionLoadedListener(LottieAutoPlayListener(viewBinding))
                }
                viewBinding
            }
            // Failure images differ from the hero images in two ways. On the styled path they pass
            // an empty secondary default array. On the static path they use smallDefaultHeight.
            UiComponent.LocalImage.Image.FAILED -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_inquiry_failed)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#02214F"),
                            defaultPrimaryColor = arrayOf("#AA84FF"),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_inquiry_failed)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = smallDefaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            // ID_FRONT_FAILED, ID_BACK_FAILED and SELFIE_FAILED pass identical default arrays and
            // differ only in their animation and drawable resources.
            UiComponent.LocalImage.Image.ID_FRONT_FAILED -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_id_front_fail)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#190051"),
                            defaultPrimaryColor = arrayOf("#AA84FF"),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_id_front_fail)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = smallDefaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            UiComponent.LocalImage.Image.ID_BACK_FAILED -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_id_back_fail)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#190051"),
                            defaultPrimaryColor = arrayOf("#AA84FF"),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_id_back_fail)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = smallDefaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            UiComponent.LocalImage.Image.SELFIE_FAILED -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_selfie_fail)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#190051"),
                            defaultPrimaryColor = arrayOf("#AA84FF"),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_selfie_fail)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = smallDefaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            // Although this is a failure image, its static fallback uses defaultHeight rather than
            // smallDefaultHeight.
            UiComponent.LocalImage.Image.DOCUMENT_FAILED -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_document_failed)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#4C4293"),
                            defaultPrimaryColor = arrayOf("#B5B5CC"),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_document_failed)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = defaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            // Its styled path passes two background defaults and one secondary default, and its
            // static fallback uses defaultHeight like the other hero images.
            UiComponent.LocalImage.Image.PASSPORT_NFC_START_HERO -> {
                if (xmlStyle != null) {
                    val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                    viewBinding.lottieView.apply {
                        setAnimation(R.raw.pi2_passport_nfc_start_hero)
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#190051", "#02214F"),
                            defaultPrimaryColor = arrayOf("#AA84FF"),
                            defaultSecondaryColor = arrayOf("#AA84FF")
                        )
                    }
                    viewBinding
                } else {
                    val viewBinding = CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                    viewBinding.imageView.apply {
                        setImageResource(R.drawable.pi2_passport_nfc_start_hero)
                        ViewDecorator.decorate(this) {
                            val params = layoutParams
                            params.height = defaultHeight
                            layoutParams = params
                        }
                    }
                    viewBinding
                }
            }
            // Always Lottie; the style only decides where the colors come from. They come from the
            // component style when one is present, and from the current theme when style is null.
            UiComponent.LocalImage.Image.PASSPORT_NFC_SCAN_HERO -> {
                val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                viewBinding.lottieView.apply {
                    setAnimation(R.raw.pi2_passport_nfc_scan_hero)
                    // Playback starts right after setAnimation. The decorate block below then sets
                    // RESTART mode with INFINITE repeats and calls playAnimation again.
                    playAnimation()
                    if (xmlStyle != null) {
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#190052"),
                            defaultPrimaryColor = arrayOf("#F1EBFF", "#8552FF"),
                            defaultSecondaryColor = arrayOf("#FFFFFF")
                        )
                    } else {
                        // Theme colors are mapped by position: colorPrimaryVariant fills the
                        // backgroundColor slot, colorSecondary fills the primaryColor slot, and
                        // secondaryColor is null. The default arrays are the same ones the styled
                        // branch passes.
                        val primaryColor =
                            ThemeColors.resolveThemeColor(context, R.attr.colorPrimaryVariant)
                        val secondaryColor =
                            ThemeColors.resolveThemeColor(context, R.attr.colorSecondary)
                        ImageStyleApplier.applyStrokeColors(
                            lottieView = this,
                            backgroundColor = primaryColor,
                            primaryColor = secondaryColor,
                            secondaryColor = null,
                            defaultBackgroundColor = arrayOf("#190052"),
                            defaultPrimaryColor = arrayOf("#F1EBFF", "#8552FF"),
                            defaultSecondaryColor = arrayOf("#FFFFFF")
                        )
                    }
                    ViewDecorator.decorate(this) {
                        repeatMode = LottieDrawable.RESTART
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                }
                viewBinding
            }
            // Always Lottie, with no playAnimation call in this branch. The R adjustment is handed
            // to decorate before the colors are applied.
            UiComponent.LocalImage.Image.PASSPORT_NFC_SCAN_READY_HERO -> {
                val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                viewBinding.lottieView.apply {
                    setAnimation(R.raw.pi2_passport_nfc_scan_ready_hero)
                    ViewDecorator.decorate(this) {
                        val params = layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.R = 0.5f
                        }
                        layoutParams = params
                    }
                    if (xmlStyle != null) {
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#02214F", "#190051"),
                            defaultPrimaryColor = arrayOf("#E5E5EA"),
                            defaultSecondaryColor = arrayOf()
                        )
                    } else {
                        // Same theme mapping as the scan hero: colorPrimaryVariant goes to the
                        // background slot and colorSecondary to the primary slot.
                        val backgroundColor =
                            ThemeColors.resolveThemeColor(context, R.attr.colorPrimaryVariant)
                        val primaryColor =
                            ThemeColors.resolveThemeColor(context, R.attr.colorSecondary)
                        ImageStyleApplier.applyStrokeColors(
                            lottieView = this,
                            backgroundColor = backgroundColor,
                            primaryColor = primaryColor,
                            secondaryColor = null,
                            defaultBackgroundColor = arrayOf("#02214F", "#190051"),
                            defaultPrimaryColor = arrayOf("#E5E5EA"),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                }
                viewBinding
            }
            // Only the background gets a value here. The styled path passes empty primary and
            // secondary default arrays, and the theme path passes null for both primary and
            // secondary.
            UiComponent.LocalImage.Image.PASSPORT_NFC_CHECK -> {
                val viewBinding = LottieViewHolder.inflate(LayoutInflater.from(context))
                viewBinding.lottieView.apply {
                    setAnimation(R.raw.pi2_passport_nfc_check)
                    if (xmlStyle != null) {
                        ImageStyleApplier.applyLocalImageStyles(
                            lottieView = this,
                            style = xmlStyle,
                            defaultBackgroundColor = arrayOf("#280087"),
                            defaultPrimaryColor = arrayOf(),
                            defaultSecondaryColor = arrayOf()
                        )
                    } else {
                        val primaryColor =
                            ThemeColors.resolveThemeColor(context, R.attr.colorPrimaryVariant)
                        ImageStyleApplier.applyStrokeColors(
                            lottieView = this,
                            backgroundColor = primaryColor,
                            primaryColor = null,
                            secondaryColor = null,
                            defaultBackgroundColor = arrayOf("#280087"),
                            defaultPrimaryColor = arrayOf(),
                            defaultSecondaryColor = arrayOf()
                        )
                    }
                    // Unlike PASSPORT_NFC_SCAN_READY_HERO, here the layout adjustment is handed to
                    // decorate after the colors are applied.
                    ViewDecorator.decorate(this) {
                        val params = layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.R = 0.5f
                        }
                        layoutParams = params
                    }
                }
                viewBinding
            }
        }
        // binding is null only through the null case of the when, so the result is null exactly
        // when no image was given.
        return binding?.root
    }

    /**
     * Always returns a view, and prefers a bundled resource. The URL-driven loaders are used only
     * when fileName or contentType is missing, or when the file name does not resolve to a
     * resource.
     */
    @JvmStatic
    fun createRemoteImageView(
        context: Context,
        component: UiComponent.RemoteImage
    ): View {
        val attrs = component.attributes
        // The let yields null, which sends control to the fallback, in four cases. These are a
        // null attributes, a null fileName, a null contentType (the return@let), or a null from
        // resolveResourceId.
        val binding = attrs?.fileName?.let { fileName ->
            val contentType = attrs.contentType ?: return@let null
            // Lottie JSON files are looked up as raw resources, everything else as drawables
            val resId = when (contentType) {
                UiComponent.RemoteImage.ContentType.JSON -> {
                    // The last argument is 3 for JSON and 2 for every other content type. Either
                    // way the result is nullable, and a null is treated as having no bundled
                    // match.
                    ThemeColors.resolveResourceId(context, fileName, 3)
                }

                else -> {
                    ThemeColors.resolveResourceId(context, fileName, 2)
                }
            }
            // Inside this let, it is the resolved resource id. The nested also blocks name their
            // parameter viewBinding, so it there still refers to the id and not to the binding.
            resId?.let {
                when (contentType) {
                    UiComponent.RemoteImage.ContentType.JSON -> {
                        LottieViewHolder.inflate(LayoutInflater.from(context))
                            .also { viewBinding ->
                                viewBinding.lottieView.apply {
                                    // RemoteLottieStarter receives the binding and the component.
                                    // The raw resource is set as the animation only after this
                                    // decorate call.
                                    ViewDecorator.decorate(this, RemoteLottieStarter(viewBinding, component))
                                    setAnimation(it)
                                }
                            }
                    }

                    else -> {
                        CombinedPreviewBinding.inflate(LayoutInflater.from(context))
                            .also { viewBinding ->
                                viewBinding.imageView.apply {
                                    // For non-JSON types the resource id is not set on the image
                                    // view here. Instead it is handed to ImageResourceBinder along
                                    // with the binding and the component.
                                    ViewDecorator.decorate(this, ImageResourceBinder(viewBinding, component, it))
                                }
                            }
                    }
                }
            }
        }

        // When this block is skipped, Kotlin smart-casts binding to non-null, which is why the
        // final return needs no safe call.
        if (binding == null) {
            // When attrs is null this expression is null and falls to the else branch, so a
            // component without attributes still gets a TransformedImageLoader view.
            return when (attrs?.fallbackContentType) {
                UiComponent.RemoteImage.ContentType.JSON -> {
                    LottieViewHolder.inflate(LayoutInflater.from(context)).also { viewBinding ->
                        viewBinding.lottieView.apply {
                            ViewDecorator.decorate(this, LottieLoopStarter(viewBinding, component))
                            // attrs!! cannot throw here, because fallbackContentType can only
                            // equal JSON when attrs is non-null. ImageFetchBlock is built from the
                            // url and this Lottie view and launched on CoroutineDispatchers.main.
                            CoroutineLauncher.launch(
                                coroutineContextScope,
                                CoroutineDispatchers.main,
                                null,
                                ImageFetchBlock(attrs!!.url, this, null),
                                2
                            )
                        }
                    }
                }

                // SVG fallbacks go to RemoteImageLoader. Every other fallback type, including
                // null, goes to TransformedImageLoader below.
                UiComponent.RemoteImage.ContentType.SVG -> {
                    CombinedPreviewBinding.inflate(LayoutInflater.from(context)).also { viewBinding ->
                        viewBinding.imageView.apply {
                            ViewDecorator.decorate(this, RemoteImageLoader(viewBinding, component))
                        }
                    }
                }

                else -> {
                    CombinedPreviewBinding.inflate(LayoutInflater.from(context)).also { viewBinding ->
                        viewBinding.imageView.apply {
                            ViewDecorator.decorate(this, TransformedImageLoader(viewBinding, component))
                        }
                    }
                }
            }.root
        }

        // Reached only when the first path found a bundled resource and inflated a binding for it.
        return binding.root
    }

}

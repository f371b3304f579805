/*
 * Builds a text field with a floating label, placeholder and icons on top of a basic editable text
 * field, plus a helper that supplies content color and text style to a composable. TextField
 * resolves defaulted arguments and merges the text color into the style. It chains background,
 * indicator line, error semantics and minimum size onto the modifier, then hands BasicTextFields a
 * decoration lambda that calls DecorationBox. DecorationBox derives the visible text and an input
 * phase from focus and emptiness, then drives TextFieldTransitionScope with label colors. All
 * three functions share one protocol: they pack per-parameter change lanes into ints, skip when
 * every lane reports unchanged, and register a restart block that re-enters with bit 0 of changed
 * set.
 */
package app.ui.textfield

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import basictext.BasicTextFields
import basictext.KeyboardActions
import basictext.KeyboardOptions
import composable.ComposableLambdaFactory
import graphics.Color2
import graphics.Shape
import graphics.SolidColor
import input.TextFieldValue
import input.TransformedText
import input.VisualTransformation
import interaction.FocusInteraction
import interaction.IMutableInteractionSource
import interaction.InteractionSource
import layout.PaddingValues
import material.ContentColorLocals
import material.Shapes
import material.ShapesLocals
import material.TextFieldColors
import material.TextFieldDefaults
import material.TextStyleLocals
import material.Typography
import material.TypographyLocals
import remember.InteractionSourceFactory
import resources.StringResources
import runtime.Composer
import runtime.CompositionLocalProviders
import runtime.UpdateChangedFlags
import semantics.SemanticsModifiers
import shape.CornerBasedShapes
import text.AnnotatedString
import text.TextStyle

/**
 * Lays out the decoration around innerTextField and switches label and text colors by input phase.
 * changed and changed1 carry one three-bit lane per parameter in declaration order, starting at
 * bit 1: value is first in changed and interactionSource is first in changed1. Each set bit of
 * default, from bit 0 for value to 0x1000 for colors, marks a parameter that takes its default.
 * Lanes that arrive as 0 are filled here by comparing against the last composition.
 */
public fun DecorationBox(
  changed: Int,
  changed1: Int,
  default: Int,
  interactionSource: InteractionSource,
  contentPadding: PaddingValues,
  colors: TextFieldColors,
  composer: Composer,
  visualTransformation: VisualTransformation,
  value: String,
  innerTextField: Function2<Composer, Int, Unit>,
  label: Function2<Composer, Int, Unit>?,
  placeholder: Function2<Composer, Int, Unit>?,
  leadingIcon: Function2<Composer, Int, Unit>?,
  trailingIcon: Function2<Composer, Int, Unit>?,
  singleLine: Boolean,
  enabled: Boolean,
  isError: Boolean
) {
  val impl = composer.startRestartGroup(-1341778867)
  // Collect which parameters changed since the last composition
  var changedFlags0: Int
  // Lane pattern used in every block below: a defaulted parameter gets 6 in its lane, and a
  // compared one gets 4 when the composer reports a difference or 2 when it does not. A lane
  // already set by the caller is kept. For value this means 6, 4 or 2 in bits 1-3.
  if ((default and 1) != 0) {
    changedFlags0 = changed or 6
  } else if ((changed and 0xe) == 0) {
    changedFlags0 = (if (impl.changed(value)) 4 else 2) or changed
  } else {
    changedFlags0 = changed
  }
  if ((default and 2) != 0) {
    changedFlags0 = changedFlags0 or 0x30
  } else if ((changed and 0x70) == 0) {
    // Function parameters are compared by instance with changedInstance, but they produce the same
    // lane values, here 32 for different and 16 for unchanged.
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(innerTextField)) 32 else 16)
  }
  if ((default and 4) != 0) {
    changedFlags0 = changedFlags0 or 0x180
  } else if ((changed and 0x380) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(visualTransformation)) 256 else 128)
  }
  if ((default and 8) != 0) {
    changedFlags0 = changedFlags0 or 0xc00
  } else if ((changed and 0x1c00) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(label)) 2048 else 1024)
  }
  val placeholderDefault = default and 0x10
  if (placeholderDefault != 0) {
    changedFlags0 = changedFlags0 or 0x6000
  } else if ((changed and 0xe000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(placeholder)) 16384 else 8192)
  }
  val leadingIconDefault = default and 0x20
  if (leadingIconDefault != 0) {
    changedFlags0 = changedFlags0 or 0x30000
  } else if ((changed and 0x70000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(leadingIcon)) 131072 else 65536)
  }
  val trailingIconDefault = default and 0x40
  if (trailingIconDefault != 0) {
    changedFlags0 = changedFlags0 or 0x180000
  } else if ((changed and 0x380000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(trailingIcon)) 1048576 else 524288)
  }
  val singleLineDefault = default and 0x80
  if (singleLineDefault != 0) {
    changedFlags0 = changedFlags0 or 0xc00000
  } else if ((changed and 0x1c00000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(singleLine)) 8388608 else 4194304)
  }
  val enabledDefault = default and 0x100
  if (enabledDefault != 0) {
    changedFlags0 = changedFlags0 or 0x6000000
  } else if ((changed and 0xe000000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(enabled)) 67108864 else 33554432)
  }
  val isErrorDefault = default and 0x200
  if (isErrorDefault != 0) {
    changedFlags0 = changedFlags0 or 0x30000000
  } else if ((changed and 0x70000000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(isError)) 536870912 else 268435456)
  }
  var changedFlags1: Int
  if ((default and 0x400) != 0) {
    changedFlags1 = changed1 or 6
  } else if ((changed1 and 0xe) == 0) {
    changedFlags1 = (if (impl.changed(interactionSource)) 4 else 2) or changed1
  } else {
    changedFlags1 = changed1
  }
  if ((default and 0x800) != 0) {
    changedFlags1 = changedFlags1 or 0x30
  } else if ((changed1 and 0x70) == 0) {
    changedFlags1 = changedFlags1 or (if (!impl.changed(contentPadding)) 16 else 32)
  }
  if ((default and 0x1000) != 0) {
    changedFlags1 = changedFlags1 or 0x180
  } else if ((changed1 and 0x380) == 0) {
    changedFlags1 = changedFlags1 or (if (impl.changed(colors)) 256 else 128)
  }
  val placeholder0: Function2<Composer, Int, Unit>?
  val leadingIcon0: Function2<Composer, Int, Unit>?
  val trailingIcon0: Function2<Composer, Int, Unit>?
  val singleLine0: Boolean
  val enabled0: Boolean
  val isError0: Boolean
  // Skips only when the call is not forced and every lane reads as unchanged. Masking with
  // 0x5b6db6db keeps bit 0 and two bits of each lane, and 306783378 is 0x12492492: bit 0 clear and
  // 2 in every lane, which both 2 and 6 satisfy. changed1 gets the same test over its three lanes
  // using 0x2db and 146.
  if ((0x5b6db6db and changedFlags0) == 306783378 && (changedFlags1 and 0x2db) == 146 && impl.skipping) {
    impl.skipToGroupEnd()
    placeholder0 = placeholder
    leadingIcon0 = leadingIcon
    trailingIcon0 = trailingIcon
    singleLine0 = singleLine
    enabled0 = enabled
    isError0 = isError
  } else {
    // Defaults applied here: no placeholder or icons, multi-line, enabled and not in error.
    placeholder0 = if (placeholderDefault != 0) null else placeholder
    leadingIcon0 = if (leadingIconDefault != 0) null else leadingIcon
    trailingIcon0 = if (trailingIconDefault != 0) null else trailingIcon
    singleLine0 = if (singleLineDefault != 0) false else singleLine
    enabled0 = if (enabledDefault != 0) true else enabled
    isError0 = if (isErrorDefault != 0) false else isError
    impl.startReplaceableGroup(-924955592)
    // The filtered text is recomputed only when the value or visualTransformation lane reads 4
    // (256 in the second lane), or when nothing is remembered yet. A lane of 2 or 6 reuses the
    // cached TransformedText.
    val invalid = ((changedFlags0 and 0x380) == 256) or ((changedFlags0 and 0xe) == 4)
    var remembered: Any? = impl.rememberedValue()
    if (invalid || remembered === Composer.Companion.Empty) {
      remembered = visualTransformation.filter(AnnotatedString(value, null, 6))
      impl.updateRememberedValue(remembered)
    }
    // The cast holds because this group only stores the filter result.
    val transformedText = remembered as TransformedText
    impl.end(false)
    val transformedValue = transformedText.text.text
    // Focus takes precedence over content, so an empty field that has focus is Focused. Emptiness
    // is judged on transformedValue, not on value. changedFlags1 and 0xe forwards the
    // interactionSource lane to the focus collector.
    val inputPhase: InputPhase
    if (FocusInteraction.collectIsFocusedAsState(interactionSource, impl, changedFlags1 and 0xe).value as Boolean) {
      inputPhase = InputPhase.Focused
    } else if (transformedValue.length == 0) {
      inputPhase = InputPhase.UnfocusedEmpty
    } else {
      inputPhase = InputPhase.UnfocusedNotEmpty
    }
    // labelColor is invoked below with the current phase and returns a Color2 for it.
    val labelColor = LabelColorProvider(interactionSource, colors, enabled0, isError0)
    val typographyLocal = TypographyLocals.LocalTypography
    val typography = impl.consume(typographyLocal) as Typography
    val subtitle1 = typography.subtitle1
    val unspecified = Color2.Unspecified
    val subtitleUnspecified = Color2.valueEquals(subtitle1.color(), unspecified)
    // Example: a subtitle1 color that is Unspecified with a caption color that is set gives true;
    // both set or both Unspecified gives false.
    val caption = typography.caption
    // Only one of the two styles has a color of its own
    val shouldOverrideTextStyleColor =
      subtitleUnspecified && !Color2.valueEquals(caption.color(), unspecified) ||
        !Color2.valueEquals(subtitle1.color(), unspecified) && Color2.valueEquals(caption.color(), unspecified)
    val transitionScope = TextFieldTransitionScope.INSTANCE
    impl.startReplaceableGroup(-924954415)
    // The focused text color starts from caption and the unfocused one from subtitle1. Either
    // falls back to the phase's label color only when the override is on and the typography color
    // is Unspecified; otherwise the typography color stands.
    var focusedTextColor = (impl.consume(typographyLocal) as Typography).caption.color()
    impl.startReplaceableGroup(-924954356)
    if (shouldOverrideTextStyleColor && focusedTextColor == unspecified) {
      focusedTextColor = (labelColor.invoke(inputPhase, impl, 0) as Color2).value
    }
    impl.end(false)
    impl.end(false)
    impl.startReplaceableGroup(-924954224)
    var unfocusedTextColor = (impl.consume(typographyLocal) as Typography).subtitle1.color()
    impl.startReplaceableGroup(-924954163)
    if (shouldOverrideTextStyleColor && unfocusedTextColor == unspecified) {
      unfocusedTextColor = (labelColor.invoke(inputPhase, impl, 0) as Color2).value
    }
    impl.end(false)
    impl.end(false)
    // label != null tells the transition whether a label exists. The content lambda captures the
    // resolved placeholder, icons, enabled, error and singleLine flags together with label,
    // padding, innerTextField and shouldOverrideTextStyleColor.
    transitionScope.transition(
      inputPhase,
      focusedTextColor,
      unfocusedTextColor,
      labelColor,
      label != null,
      ComposableLambdaFactory.composableLambda(
        impl,
        1648140010,
        DecorationBoxContent(label, placeholder0, transformedValue, colors, enabled0, isError0, leadingIcon0,
          trailingIcon0, innerTextField, singleLine0, contentPadding, shouldOverrideTextStyleColor)
      ),
      impl,
      1769472
    )
  }
  // When a scope is returned, its block re-enters with bit 0 of changed set. That bit fails the
  // skip mask, so the body runs again, and the block passes the resolved placeholder, icons and
  // flags.
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.block = { composer1: Composer, _: Int ->
      DecorationBox(UpdateChangedFlags.update(changed or 1), UpdateChangedFlags.update(changed1), default,
        interactionSource, contentPadding, colors, composer1, visualTransformation, value, innerTextField, label,
        placeholder0, leadingIcon0, trailingIcon0, singleLine0, enabled0, isError0)
    }
  }
}

/**
 * Builds the styled text field and delegates editing to BasicTextFields.basicTextField. Lanes
 * follow declaration order: value through trailingIcon fill the ten lanes of changed, and isError
 * through colors fill the ten lanes of changed2. default holds one bit per parameter, from 1 for
 * value to 0x80000 for colors.
 */
public fun TextField(
  value: TextFieldValue,
  onValueChange: Function1<TextFieldValue, Unit>,
  modifier: Modifier,
  enabled: Boolean,
  readOnly: Boolean,
  textStyle: TextStyle,
  label: Function2<Composer, Int, Unit>?,
  placeholder: Function2<Composer, Int, Unit>?,
  leadingIcon: Function2<Composer, Int, Unit>?,
  trailingIcon: Function2<Composer, Int, Unit>?,
  isError: Boolean,
  visualTransformation: VisualTransformation,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions,
  singleLine: Boolean,
  maxLines: Int,
  minLines: Int,
  interactionSource: IMutableInteractionSource,
  shape: Shape,
  colors: TextFieldColors,
  composer: Composer,
  changed: Int,
  changed2: Int,
  default: Int
) {
  var changedFlags0 = changed
  var changedFlags1 = changed2
  val impl = composer.startRestartGroup(1995527724)
  // Collect which parameters changed since the last composition
  if ((default and 1) != 0) {
    changedFlags0 = changed or 6
  } else if ((changed and 0xe) == 0) {
    changedFlags0 = (if (impl.changed(value)) 4 else 2) or changed
  }
  if ((default and 2) != 0) {
    changedFlags0 = changedFlags0 or 0x30
  } else if ((changed and 0x70) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(onValueChange)) 32 else 16)
  }
  val modifierDefault = default and 4
  if (modifierDefault != 0) {
    changedFlags0 = changedFlags0 or 0x180
  } else if ((changed and 0x380) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(modifier)) 256 else 128)
  }
  val enabledDefault = default and 8
  if (enabledDefault != 0) {
    changedFlags0 = changedFlags0 or 0xc00
  } else if ((changed and 0x1c00) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(enabled)) 2048 else 1024)
  }
  val readOnlyDefault = default and 0x10
  if (readOnlyDefault != 0) {
    changedFlags0 = changedFlags0 or 0x6000
  } else if ((changed and 0xe000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changed(readOnly)) 16384 else 8192)
  }
  // The default for textStyle is read from a composition local later. So a defaulted textStyle is
  // recorded as 65536 (unchanged) here, and its lane is cleared once the default is resolved.
  // keyboardActions, maxLines, shape and colors follow the same scheme.
  if ((changed and 0x70000) == 0) {
    changedFlags0 = changedFlags0 or (if ((default and 0x20) == 0 && impl.changed(textStyle)) 131072 else 65536)
  }
  val labelDefault = default and 0x40
  if (labelDefault != 0) {
    changedFlags0 = changedFlags0 or 0x180000
  } else if ((changed and 0x380000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(label)) 1048576 else 524288)
  }
  val placeholderDefault = default and 0x80
  if (placeholderDefault != 0) {
    changedFlags0 = changedFlags0 or 0xc00000
  } else if ((changed and 0x1c00000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(placeholder)) 8388608 else 4194304)
  }
  val leadingIconDefault = default and 0x100
  if (leadingIconDefault != 0) {
    changedFlags0 = changedFlags0 or 0x6000000
  } else if ((changed and 0xe000000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(leadingIcon)) 67108864 else 33554432)
  }
  val trailingIconDefault = default and 0x200
  if (trailingIconDefault != 0) {
    changedFlags0 = changedFlags0 or 0x30000000
  } else if ((changed and 0x70000000) == 0) {
    changedFlags0 = changedFlags0 or (if (impl.changedInstance(trailingIcon)) 536870912 else 268435456)
  }
  val isErrorDefault = default and 0x400
  if (isErrorDefault != 0) {
    changedFlags1 = changed2 or 6
  } else if ((changed2 and 0xe) == 0) {
    changedFlags1 = changed2 or (if (impl.changed(isError)) 4 else 2)
  }
  val visualTransformationDefault = default and 0x800
  if (visualTransformationDefault != 0) {
    changedFlags1 = changedFlags1 or 0x30
  } else if ((changed2 and 0x70) == 0) {
    changedFlags1 = changedFlags1 or (if (impl.changed(visualTransformation)) 32 else 16)
  }
  val keyboardOptionsDefault = default and 0x1000
  if (keyboardOptionsDefault != 0) {
    changedFlags1 = changedFlags1 or 0x180
  } else if ((changed2 and 0x380) == 0) {
    changedFlags1 = changedFlags1 or (if (impl.changed(keyboardOptions)) 256 else 128)
  }
  if ((changed2 and 0x1c00) == 0) {
    changedFlags1 = changedFlags1 or (if ((default and 0x2000) == 0 && impl.changed(keyboardActions)) 2048 else 1024)
  }
  val singleLineDefault = default and 0x4000
  if (singleLineDefault != 0) {
    changedFlags1 = changedFlags1 or 0x6000
  } else if ((changed2 and 0xe000) == 0) {
    changedFlags1 = changedFlags1 or (if (impl.changed(singleLine)) 16384 else 8192)
  }
  if ((changed2 and 0x70000) == 0) {
    changedFlags1 = changedFlags1 or (if ((default and 0x8000) == 0 && impl.changed(maxLines)) 131072 else 65536)
  }
  val minLinesDefault = default and 0x10000
  if (minLinesDefault != 0) {
    changedFlags1 = changedFlags1 or 0x180000
  } else if ((changed2 and 0x380000) == 0) {
    changedFlags1 = changedFlags1 or (if (impl.changed(minLines)) 1048576 else 524288)
  }
  val interactionSourceDefault = default and 0x20000
  if (interactionSourceDefault != 0) {
    changedFlags1 = changedFlags1 or 0xc00000
  } else if ((changed2 and 0x1c00000) == 0) {
    changedFlags1 = changedFlags1 or (if (impl.changed(interactionSource)) 8388608 else 4194304)
  }
  if ((changed2 and 0xe000000) == 0) {
    changedFlags1 = changedFlags1 or (if ((default and 0x40000) == 0 && impl.changed(shape)) 67108864 else 33554432)
  }
  if ((changed2 and 0x70000000) == 0) {
    changedFlags1 = changedFlags1 or (if ((default and 0x80000) == 0 && impl.changed(colors)) 536870912 else 268435456)
  }
  val modifier0: Modifier
  val enabled0: Boolean
  val readOnly0: Boolean
  val textStyle0: TextStyle
  val label0: Function2<Composer, Int, Unit>?
  val placeholder0: Function2<Composer, Int, Unit>?
  val leadingIcon0: Function2<Composer, Int, Unit>?
  val trailingIcon0: Function2<Composer, Int, Unit>?
  val isError0: Boolean
  val visualTransformation0: VisualTransformation
  val keyboardOptions0: KeyboardOptions
  val keyboardActions0: KeyboardActions
  val singleLine0: Boolean
  val maxLines0: Int
  val minLines0: Int
  val interactionSource0: IMutableInteractionSource
  val shape0: Shape
  val colors0: TextFieldColors
  // Same skip test as in DecorationBox, applied to both words: bit 0 clear and 2 in each of the
  // twenty lanes.
  if ((changedFlags0 and 0x5b6db6db) == 306783378 && (0x5b6db6db and changedFlags1) == 306783378 && impl.skipping) {
    impl.skipToGroupEnd()
    modifier0 = modifier
    enabled0 = enabled
    readOnly0 = readOnly
    textStyle0 = textStyle
    label0 = label
    placeholder0 = placeholder
    leadingIcon0 = leadingIcon
    trailingIcon0 = trailingIcon
    isError0 = isError
    visualTransformation0 = visualTransformation
    keyboardOptions0 = keyboardOptions
    keyboardActions0 = keyboardActions
    singleLine0 = singleLine
    maxLines0 = maxLines
    minLines0 = minLines
    interactionSource0 = interactionSource
    shape0 = shape
    colors0 = colors
  } else {
    impl.startDefaults()
    // A restart sets bit 0. When the defaults are still valid, the arguments already hold the
    // values resolved last time, because the restart block passes the resolved ones. Only the
    // lanes of computed defaults are cleared again, so they read as 0 downstream instead of
    // unchanged.
    if ((changed and 1) != 0 && !impl.defaultsInvalid) {
      impl.skipToGroupEnd()
      if ((default and 0x20) != 0) {
        changedFlags0 = changedFlags0 and 0x70000.inv()
      }
      if ((default and 0x2000) != 0) {
        changedFlags1 = changedFlags1 and 0x1c00.inv()
      }
      if ((default and 0x8000) != 0) {
        changedFlags1 = changedFlags1 and 0x70000.inv()
      }
      if ((default and 0x40000) != 0) {
        changedFlags1 = changedFlags1 and 0xe000000.inv()
      }
      changedFlags1 = if ((default and 0x80000) != 0) changedFlags1 and 0x70000000.inv() else changedFlags1
      modifier0 = modifier
      enabled0 = enabled
      readOnly0 = readOnly
      textStyle0 = textStyle
      label0 = label
      placeholder0 = placeholder
      leadingIcon0 = leadingIcon
      trailingIcon0 = trailingIcon
      isError0 = isError
      visualTransformation0 = visualTransformation
      keyboardOptions0 = keyboardOptions
      keyboardActions0 = keyboardActions
      singleLine0 = singleLine
      maxLines0 = maxLines
      minLines0 = minLines
      interactionSource0 = interactionSource
      shape0 = shape
      colors0 = colors
    } else {
      // Constant defaults: an empty modifier, enabled, editable, no label, placeholder or icons,
      // and not in error.
      modifier0 = if (modifierDefault != 0) Modifier.Companion else modifier
      enabled0 = if (enabledDefault != 0) true else enabled
      readOnly0 = if (readOnlyDefault != 0) false else readOnly
      if ((default and 0x20) != 0) {
        // Computed defaults come from composition locals or other resolved arguments. Their lanes
        // are cleared to 0 (unknown) rather than kept at the unchanged value set earlier.
        textStyle0 = impl.consume(TextStyleLocals.LocalTextStyle) as TextStyle
        changedFlags0 = changedFlags0 and 0x70000.inv()
      } else {
        textStyle0 = textStyle
      }
      label0 = if (labelDefault != 0) null else label
      placeholder0 = if (placeholderDefault != 0) null else placeholder
      leadingIcon0 = if (leadingIconDefault != 0) null else leadingIcon
      trailingIcon0 = if (trailingIconDefault != 0) null else trailingIcon
      isError0 = if (isErrorDefault != 0) false else isError
      visualTransformation0 =
        if (visualTransformationDefault != 0) VisualTransformation.Companion.None else visualTransformation
      keyboardOptions0 = if (keyboardOptionsDefault != 0) KeyboardOptions.Default else keyboardOptions
      if ((default and 0x2000) != 0) {
        keyboardActions0 = KeyboardActions(null, null, null, null, 63)
        changedFlags1 = changedFlags1 and 0x1c00.inv()
      } else {
        keyboardActions0 = keyboardActions
      }
      singleLine0 = if (singleLineDefault != 0) false else singleLine
      // The default for maxLines depends on singleLine0, so singleLine0 must be resolved first.
      // Example: singleLine true gives 1, and a defaulted singleLine gives Int.MAX_VALUE.
      if ((default and 0x8000) != 0) {
        changedFlags1 = changedFlags1 and 0x70000.inv()
        maxLines0 = if (singleLine0) 1 else Int.MAX_VALUE
      } else {
        maxLines0 = maxLines
      }
      minLines0 = if (minLinesDefault != 0) 1 else minLines
      if (interactionSourceDefault != 0) {
        // A default interaction source is remembered so the same instance survives recompositions;
        // a new one is created only when nothing is stored.
        impl.startReplaceableGroup(-1201809840)
        val remembered = impl.rememberedValue()
        interactionSource0 = (if (remembered === Composer.Companion.Empty) InteractionSourceFactory.createRemembered(impl) else remembered) as IMutableInteractionSource
        impl.end(false)
      } else {
        interactionSource0 = interactionSource
      }
      if ((default and 0x40000) != 0) {
        // The default shape is the small shape from LocalShapes, passed through textFieldShape.
        shape0 = CornerBasedShapes.textFieldShape((impl.consume(ShapesLocals.LocalShapes) as Shapes).small)
        changedFlags1 = changedFlags1 and 0xe000000.inv()
      } else {
        shape0 = shape
      }
      if ((default and 0x80000) != 0) {
        colors0 = TextFieldDefaults.textFieldColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, impl, 2097151)
        changedFlags1 = changedFlags1 and 0x70000000.inv()
      } else {
        colors0 = colors
      }
    }
    impl.endDefaults()
    impl.startReplaceableGroup(-1201809492)
    val styleColor = textStyle0.color()
    // An explicit color in textStyle0 takes precedence. Only an Unspecified color falls back to
    // colors0.textColor for the current enabled state.
    val textColor = if (styleColor == Color2.Unspecified) (colors0.textColor(enabled0, impl).value as Color2).value else styleColor
    impl.end(false)
    // textColor is merged into textStyle0, and the merged style is what the basic field renders
    // with.
    val mergedTextStyle = textStyle0.merge(TextStyle(textColor, 0L, null, null, null, null, 0L, null, null, 0L, 16777214))
    // The background is applied directly to the caller's modifier, so the caller's modifiers come
    // first. Next come the indicator line, then the error semantics when isError0 is set, and
    // finally the minimum width and height.
    val indicatorModifier = TextFieldDefaults.indicatorLine(
      BackgroundKt.background(modifier0, (colors0.backgroundColor(impl).value as Color2).value, shape0),
      enabled0, isError0, interactionSource0, colors0)
    // The error message is resolved on every composition but is attached as semantics only when
    // isError0 is true.
    val errorMessage = StringResources.stringResource(com.gardarel.js.R.string.default_error_message, impl)
    val textFieldModifier = SizeKt.defaultMinSize(
      if (isError0) SemanticsModifiers.semantics(indicatorModifier, false, ErrorSemantics(errorMessage)) else indicatorModifier,
      TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
    // The cursor color follows the error state.
    val cursorBrush = SolidColor((colors0.cursorColor(isError0, impl).value as Color2).value)
    // The basic field calls this lambda with its inner text field. The lambda captures the
    // resolved arguments and reads the current text from value each time it composes.
    val decorationBox = ComposableLambdaFactory.composableLambda(impl, 1540251746,
      { innerTextField: Function2<Composer, Int, Unit>, composer1: Composer, changed1: Int ->
        var changedFlags = changed1
        if ((changedFlags and 0xe) == 0) {
          changedFlags = changedFlags or (if (composer1.changedInstance(innerTextField)) 4 else 2)
        }
        // Skips when the flags equal 18 under mask 0x5b and the composer is skipping. An unchanged
        // innerTextField (2 in bits 1-3) is part of that pattern.
        if ((changedFlags and 0x5b) == 18 && composer1.skipping) {
          composer1.skipToGroupEnd()
        } else {
          val text = value.annotatedString.text
          // The padding depends only on whether a label was resolved.
          val contentPadding = if (label0 == null) {
            TextFieldDefaults.textFieldWithoutLabelPadding(TextFieldDefaults.INSTANCE)
          } else {
            TextFieldDefaults.textFieldWithLabelPadding(TextFieldDefaults.INSTANCE)
          }
          // Shifting by 3 and masking with 0x70 moves this lambda's innerTextField lane into
          // DecorationBox's second lane; for example, 4 becomes 32, which means different. Every
          // other lane is passed as 0, so DecorationBox compares those arguments itself. default
          // is 0, so every argument is used as given.
          DecorationBox(changedFlags shl 3 and 0x70, 0, 0, interactionSource0, contentPadding, colors0, composer1,
            visualTransformation0, text, innerTextField, label0, placeholder0, leadingIcon0, trailingIcon0,
            singleLine0, enabled0, isError0)
        }
      })
    // Lanes for basicTextField: value, onValueChange, enabled and readOnly keep their places from
    // changedFlags0, while the modifier and textStyle lanes are not forwarded. Shifting
    // changedFlags1 left by 12 moves keyboardOptions from 0x380 to 0x380000, and likewise moves
    // keyboardActions, singleLine and maxLines. In the second word, minLines drops from 0x380000
    // by 18 to 0xe, visualTransformation stays at 0x70, and interactionSource drops by 12 to
    // 0x1c00. 0x30000 puts 6 in the lane of decorationBox.
    val shiftedFlags = changedFlags1 shl 12
    BasicTextFields.basicTextField(value, onValueChange, textFieldModifier, enabled0, readOnly0, mergedTextStyle,
      keyboardOptions0, keyboardActions0, singleLine0, maxLines0, minLines0, visualTransformation0, null,
      interactionSource0, cursorBrush, decorationBox, impl,
      (changedFlags0 and 0xe000) or ((changedFlags0 and 0xe) or (changedFlags0 and 0x70) or (changedFlags0 and 0x1c00)) or
        (shiftedFlags and 0x380000) or (shiftedFlags and 0x1c00000) or
        (shiftedFlags and 0xe000000) or (shiftedFlags and 0x70000000),
      (changedFlags1 shr 18 and 0xe) or 0x30000 or (changedFlags1 and 0x70) or (changedFlags1 shr 12 and 0x1c00),
      4096)
  }
  // The restart block passes the resolved arguments with bit 0 set. On re-entry, the defaults
  // branch reuses them unless the composer reports the defaults invalid.
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.block = { composer1: Composer, _: Int ->
      TextField(value, onValueChange, modifier0, enabled0, readOnly0, textStyle0, label0, placeholder0, leadingIcon0,
        trailingIcon0, isError0, visualTransformation0, keyboardOptions0, keyboardActions0, singleLine0, maxLines0,
        minLines0, interactionSource0, shape0, colors0, composer1, UpdateChangedFlags.update(changed or 1),
        UpdateChangedFlags.update(changed2), default)
    }
  }
}

/**
 * Provides contentColor as LocalContentColor to content and, when a textStyle is given, also sets
 * it as the current text style. Bits of default: 1 for contentColor, 2 for textStyle, 4 for alpha
 * and 8 for content. textStyle and alpha default to null.
 */
public fun ProvideContentColorAndStyle(
  contentColor: Long,
  textStyle: TextStyle?,
  alpha: Float?,
  content: Function2<Composer, Int, Unit>,
  composer: Composer,
  changed: Int,
  default: Int
) {
  var changedFlags = changed
  val impl = composer.startRestartGroup(-493151569)
  if ((default and 1) != 0) {
    changedFlags = changed or 6
  } else if ((changed and 0xe) == 0) {
    changedFlags = (if (impl.changed(contentColor)) 4 else 2) or changed
  }
  val textStyleDefault = default and 2
  var textStyle0 = textStyle
  if (textStyleDefault != 0) {
    changedFlags = changedFlags or 0x30
  } else if ((changed and 0x70) == 0) {
    changedFlags = changedFlags or (if (impl.changed(textStyle)) 32 else 16)
  }
  val alphaDefault = default and 4
  var alpha0 = alpha
  if (alphaDefault != 0) {
    changedFlags = changedFlags or 0x180
  } else if ((changed and 0x380) == 0) {
    changedFlags = changedFlags or (if (impl.changed(alpha)) 256 else 128)
  }
  if ((default and 8) != 0) {
    changedFlags = changedFlags or 0xc00
  } else if ((changed and 0x1c00) == 0) {
    changedFlags = changedFlags or (if (impl.changedInstance(content)) 2048 else 1024)
  }
  // With four lanes, the mask 0x16db and the target 1170 (0x492) require bit 0 clear and 2 in
  // every lane.
  if ((changedFlags and 0x16db) == 1170 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    if (textStyleDefault != 0) {
      textStyle0 = null
    }
    if (alphaDefault != 0) {
      alpha0 = null
    }
    // contentAlpha holds the resolved alpha for the lambda to capture.
    val contentAlpha = alpha0
    // The body skips when its flags read 2 under 0xb. Otherwise it provides Color2(contentColor)
    // as LocalContentColor around DecorationContent, which receives contentColor, contentAlpha and
    // content.
    val body = ComposableLambdaFactory.composableLambda(impl, -1247846727, { composer1: Composer, changed1: Int ->
      if ((changed1 and 0xb) == 2 && composer1.skipping) {
        composer1.skipToGroupEnd()
      } else {
        CompositionLocalProviders.provide(
          arrayOf(ContentColorLocals.LocalContentColor.provides(Color2(contentColor))),
          ComposableLambdaFactory.composableLambda(composer1, -1070796295, DecorationContent(contentColor, contentAlpha, content)),
          composer1, 56)
      }
    })
    val providedStyle = textStyle0
    // Each branch opens its own group key, so a null and a non-null textStyle compose under
    // different groups.
    if (providedStyle != null) {
      impl.startReplaceableGroup(1810370852)
      // Shifting right by 3 and masking with 0xe moves the textStyle lane into the first lane; for
      // example, 32 (different) becomes 4. The 0x30 puts 6 in the lane of body.
      TextStyleLocals.provideTextStyle(providedStyle, body, impl, changedFlags shr 3 and 0xe or 0x30)
    } else {
      impl.startReplaceableGroup(1810370904)
      // Without a style, body runs directly with 6, which its 0xb test reads as unchanged.
      body.invoke(impl, 6)
    }
    impl.end(false)
  }
  // These values are taken after the defaults were applied, so a restart passes null for a
  // defaulted textStyle or alpha. default still marks them, so they resolve to null again.
  val restartTextStyle = textStyle0
  val restartAlpha = alpha0
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.block = { composer1: Composer, _: Int ->
      ProvideContentColorAndStyle(contentColor, restartTextStyle, restartAlpha, content, composer1,
        UpdateChangedFlags.update(changed or 1), default)
    }
  }
}

/*
 * Writes structured elements for subclasses: each typed element method calls encodeElementHeader
 * with the descriptor and index, then hands the value to the matching abstract primitive writer. A
 * nullable serializable element gets encodeNull only when the value is null and the serializer's
 * descriptor is not nullable. The companion builds a MarkdownTextRenderer. prepare puts the
 * plugins in order with CorePlugin first. configureVisitor turns display density into pixel
 * margins and lets each plugin fill the visitor and renderer registry builders. The results of
 * both feed the renderer's constructor.
 */
package app.contract

import android.content.Context
import android.widget.TextView
import text.parser.ParserFactory
import text.markdown.defaults.DefaultParserFactory
import text.markdown.defaults.DefaultNodeFactory
import text.markdown.spans.SpanFactory
import text.markdown.links.DefaultLinkResolver
import payments.RequestChain
import payments.ChainInput
import payments.ChainOptions
import payments.PaymentMethodInput
import serializers.InquiryEvent
import serializers.NullableStrategy
import descriptors.ColorSpaces
import text.markdown.EmptyRenderConfig
import text.markdown.MarkdownConfig
import text.markdown.MarkdownPlugin
import text.markdown.MarkdownTextRenderer
import text.markdown.RendererRegistry
import text.markdown.DefaultMarkdownVisitor
import text.markdown.VisitorContext
import text.markdown.core.CorePlugin
import text.markdown.core.TextRenderConfig
import encoding.CompositeEncoder
import encoding.Encoder
import generated.ElementDescriptor
import java.util.Collections
import decoding.Capability
import decoding.DecodeSource

abstract class BaseEncoder: Encoder, CompositeEncoder {
    /**
     * Runs before every element value below is written; implementations decide what, if anything,
     * marks the element's place in the output.
     */
    abstract fun encodeElementHeader(descriptor: ColorSpaces, index: Int)

    /**
     * Each typed element method follows this pattern: header first, then the primitive value;
     * swapping the calls would put the value ahead of encodeElementHeader's output.
     */
    override fun encodeIntElement(index: Int, value: Int, descriptor: ColorSpaces) {
        encodeElementHeader(descriptor, index)
        encodeInt(value)
    }

    /**
     * Does nothing by default, so closing a structure writes nothing unless a subclass overrides
     * it.
     */
    override fun endStructure() {
    }

    override fun encodeDoubleElement(descriptor: ColorSpaces, index: Int, value: Double) {
        encodeElementHeader(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeShortElement(descriptor: ElementDescriptor, index: Int, value: Short) {
        encodeElementHeader(descriptor, index)
        encodeShort(value)
    }

    override fun encodeLongElement(descriptor: ColorSpaces, index: Int, value: Long) {
        encodeElementHeader(descriptor, index)
        encodeLong(value)
    }

    override fun encodeByteElement(descriptor: ElementDescriptor, index: Int, value: Byte) {
        encodeElementHeader(descriptor, index)
        encodeByte(value)
    }

    /**
     * Returns whatever beginCompositeEncoder builds for the descriptor; this class keeps no state
     * of its own for nested structures.
     */
    override fun beginStructure(descriptor: ColorSpaces): CompositeEncoder {
        return beginCompositeEncoder(descriptor)
    }

    override fun encodeStringElement(descriptor: ColorSpaces, index: Int, value: String) {
        encodeElementHeader(descriptor, index)
        encodeString(value)
    }

    override fun encodeCharElement(descriptor: ElementDescriptor, index: Int, value: Char) {
        encodeElementHeader(descriptor, index)
        encodeChar(value)
    }

    override fun encodeFloatElement(descriptor: ElementDescriptor, index: Int, value: Float) {
        encodeElementHeader(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeBooleanElement(descriptor: ColorSpaces, index: Int, value: Boolean) {
        encodeElementHeader(descriptor, index)
        encodeBoolean(value)
    }

    /**
     * Writes the header, then returns the encoder that beginCollection gives for the element's own
     * descriptor, so the caller writes the inline value through that returned encoder rather than
     * this one.
     */
    override fun encodeInlineElement(descriptor: ElementDescriptor, index: Int): Encoder {
        encodeElementHeader(descriptor, index)
        return beginCollection(descriptor.getElementDescriptor(index))
    }

    override fun encodeSerializableElement(
        descriptor: ColorSpaces,
        index: Int,
        serializer: InquiryEvent,
        value: Any?
    ) {
        // Unlike the nullable variant below, the value goes to encodeSerializableValue even when
        // it is null.
        encodeElementHeader(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeNullableSerializableElement(
        descriptor: ColorSpaces,
        index: Int,
        serializer: NullableStrategy,
        value: Any?
    ) {
        encodeElementHeader(descriptor, index)
        // A nullable descriptor leaves null handling to the serializer. Otherwise null is written
        // with encodeNull and a non-null value goes through the serializer. Example: non-nullable
        // descriptor, value null, writes the header followed by encodeNull's output only.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
        } else {
            if (value == null) {
                encodeNull()
            } else {
                encodeSerializableValue(serializer, value)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createConfiguredBuilder(context: Context): MarkdownTextRenderer {
            val setupSteps = ArrayList<MarkdownPlugin>(3)
            val bufferType = TextView.BufferType.SPANNABLE
            setupSteps.add(CorePlugin())
            setupSteps.add(CorePlugin())
            if (setupSteps.isEmpty()) {
                throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
            }

            val plugins = prepare(setupSteps)
            val spanFactoryBuilder = ParserFactory.ParserFactoryBuilder()
            val config = configureVisitor(
                context,
                plugins
            )
            // Built from a fresh builder with nothing set on it, so the parser factory carries
            // only the builder's defaults.
            val spanFactory = ParserFactory(spanFactoryBuilder)
            return MarkdownTextRenderer(bufferType, spanFactory, config, plugins, true)
        }

        private fun configureVisitor(
            context: Context,
            plugins: List<MarkdownPlugin>
        ): VisitorContext {
            // Density is the display's dp-to-pixel scale, for example 2.0 on a 320 dpi screen.
            val display = context.resources.displayMetrics
            val px = display.density

            // dimensions are converted from dp to pixels, rounded to nearest
            val renderConfigBuilder = TextRenderConfig.Builder()
            // With density 2.0, paragraph 8dp gives (16 + 0.5).toInt() = 16px, heading 48px, list
            // item 8px and break 2px; with density 1.5 the break is (1.5 + 0.5).toInt() = 2px.
            renderConfigBuilder.paragraphMargin = (8f * px + .5f).toInt()
            renderConfigBuilder.headingMargin = (24f * px + .5f).toInt()
            renderConfigBuilder.listItemMargin = (4f * px + .5f).toInt()
            renderConfigBuilder.thematicBreakHeight = (px * 1f + .5f).toInt()
            // Blockquote width copies the already rounded break height and the list item gap
            // copies the list item margin, so each pair stays equal in pixels.
            renderConfigBuilder.blockquoteWidth = renderConfigBuilder.thematicBreakHeight
            renderConfigBuilder.listItemGap = renderConfigBuilder.listItemMargin


            val configBuilder = MarkdownConfig.MarkdownConfigBuilder()
            val visitorBuilder = DefaultMarkdownVisitor.VisitorConfigBuilder()
            val rendererRegistryBuilder = RendererRegistry.RegistryBuilder()
            // Plugins are visited in the order prepare returned, so CorePlugin reaches the visitor
            // and registry builders before any other plugin.
            for (plugin in plugins) {
                plugin.afterVisit()
                plugin.afterRender()
                plugin.beforeVisit()
                plugin.configureVisitor(visitorBuilder)
                plugin.configureRegistry(rendererRegistryBuilder)
            }

            val renderConfig = TextRenderConfig(renderConfigBuilder)
            // Wraps the collected renderers in an unmodifiable view, so the registry itself cannot
            // add or remove renderers.
            val rendererRegistry = RendererRegistry(
                Collections.unmodifiableMap(
                    rendererRegistryBuilder.renderers
                )
            )

            configBuilder.root = renderConfig
            configBuilder.theme = rendererRegistry
            // Each component falls back to a default only while it is unset, so any value already
            // on configBuilder takes precedence.
            if (configBuilder.parserFactory == null) {
                configBuilder.parserFactory = DefaultParserFactory()
            }
            if (configBuilder.linkResolver == null) {
                configBuilder.linkResolver =
                    DefaultLinkResolver()
            }
            if (configBuilder.renderConfig == null) {
                configBuilder.renderConfig = EmptyRenderConfig()
            }
            if (configBuilder.spanFactoryBuilder == null) {
                configBuilder.spanFactoryBuilder =
                    SpanFactory.DefaultSpanFactoryBuilder()
            }
            if (configBuilder.nodeFactory == null) {
                configBuilder.nodeFactory = DefaultNodeFactory()
            }
            val config = MarkdownConfig(configBuilder)

            return VisitorContext(visitorBuilder, config)
        }

        /**
         * Returns an unmodifiable list with no repeats: a step already in the result is skipped,
         * CorePlugin moves to the front and other steps keep their input order. A step still in
         * processed when reached again raises the cyclic-dependency error. Example: [A,
         * CorePlugin, B, A] becomes [CorePlugin, A, B].
         */
        private fun prepare(setupSteps: List<MarkdownPlugin>): List<MarkdownPlugin> {
            // we know for sure that result must contain all plugins
            val result: MutableList<MarkdownPlugin> = ArrayList(setupSteps.size)

            // processed steps will contain all processed steps
            // at this moment of time, plus some steps that
            // are in processing state
            val processed: MutableSet<MarkdownPlugin?> = HashSet(
                setupSteps.size / 2
            )
            for (step in setupSteps) {
                // contains compares with equals, so a plugin equal to one already placed is
                // dropped.
                if (result.contains(step)) {
                    continue
                }
                if (processed.contains(step)) {
                    throw IllegalStateException("Cyclic dependency chain found: $processed")
                }
                processed.add(step)

                step.beforeRender()
                processed.remove(step)
                if (!result.contains(step)) {
                    // Inserting at index 0 also puts a later CorePlugin ahead of any earlier one.
                    if (step is CorePlugin) {
                        // add to be totally first one
                        result.add(0, step)
                    } else {
                        result.add(step)
                    }
                }
            }
            return Collections.unmodifiableList(result)
        }
    }

    /**
     * Primitive writers that the element methods above call after the header; subclasses define
     * the actual output format.
     */
    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeChar(value: Char)

    abstract override fun encodeString(value: String)

    abstract override fun encodeSerializableValue(serializer: InquiryEvent, value: Any?)

    abstract override fun beginCollection(descriptor: ColorSpaces): Encoder

    abstract fun decode(source: DecodeSource): Any?

    abstract fun buildChain(input: ChainInput, options: ChainOptions): RequestChain

    abstract fun isSupported(capability: Capability): Boolean

    abstract fun createRequest(input: PaymentMethodInput, allowDuplicate: Boolean): RequestChain
}

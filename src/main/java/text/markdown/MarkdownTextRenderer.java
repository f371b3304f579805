/*
 * Turns markdown text into a SpannableStringBuilder and puts it into a TextView. render lets each
 * plugin rewrite the input and parses the result line by line with a DocumentParser. It then
 * parses inlines for every block, runs the post-processors, walks the tree with a
 * DefaultMarkdownVisitor, and copies the collected spans onto one spannable.
 */
package text.markdown;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import app.contract.BaseEncoder;

import block.BlockParser;

import node.Node;

import parser.Parser;
import parser.PostProcessor;

import parsing.DocumentParser;
import parsing.InlineParser;
import parsing.InlineParserContext;

import props.RenderProps;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MarkdownTextRenderer extends BaseEncoder {
    public final TextView.BufferType bufferType;
    public final Parser parserFactory;
    public final RenderContext config;
    public final List<MarkdownPlugin> plugins;
    public final boolean fallbackToSource;

    public MarkdownTextRenderer(TextView.BufferType bufferType, Parser parserFactory, VisitorContext config, List<MarkdownPlugin> plugins, boolean fallbackToSource) {
        this.bufferType = bufferType;
        this.parserFactory = parserFactory;
        this.config = config;
        this.plugins = plugins;
        this.fallbackToSource = fallbackToSource;
    }

    /**
     * Plugins see the builder before it is set and the TextView after, in list order both times.
     */
    public final void applyToView(TextView textView, SpannableStringBuilder spannableStringBuilder) {
        for (MarkdownPlugin markdownPlugin : this.plugins) {
            markdownPlugin.beforeSetText(textView, spannableStringBuilder);
        }
        textView.setText(spannableStringBuilder, this.bufferType);
        for (MarkdownPlugin markdownPlugin2 : this.plugins) {
            markdownPlugin2.afterSetText(textView);
        }
    }

    /**
     * Each plugin receives the previous plugin's output, so plugin order matters; a null result
     * fails below with input must not be null.
     */
    public final SpannableStringBuilder render(String input) {
        String processedText = input;
        for (MarkdownPlugin plugin : this.plugins) {
            processedText = plugin.processInput(processedText);
        }
        Parser parserFactory = this.parserFactory;
        parserFactory.getClass();
        if (processedText == null) {
            throw new NullPointerException("input must not be null");
        }
        DocumentParser parser = new DocumentParser(parserFactory.blockParserFactories, parserFactory.inlineParserFactory, parserFactory.delimiterProcessors);
        int length = 0;
        // Feed the text line by line; "\r\n" counts as a single line break
        while (true) {
            int j = length;
            while (j < processedText.length() && (processedText.charAt(j) != '\n' && processedText.charAt(j) != '\r')) {
                j++;
            }
            // With no further break the loop stops and the rest is handled after it. For "a\r\nb"
            // the loop parses "a", skips both break characters and leaves "b" for the tail call.
            if (j >= processedText.length()) {
                break;
            }
            parser.parseLine(processedText.substring(length, j));
            length = j + 1;
            if (length < processedText.length() && processedText.charAt(j) == '\r' && processedText.charAt(length) == '\n') {
                length = j + 2;
            }
        }
        // The tail is parsed when the text has no break at all or text follows the last break.
        // "a\n" adds no empty final line, and empty input parses nothing.
        if (processedText.length() > 0 && (length == 0 || length < processedText.length())) {
            parser.parseLine(processedText.substring(length));
        }
        parser.finalizeBlock(parser.activeBlock);
        // One inline parser, sharing the delimiter processors and collected definitions, is reused
        // for all blocks.
        InlineParser inlineParser = new InlineParser(new InlineParserContext(parser.delimiterProcessors, parser.definitions));
        Iterator it = parser.blockParsers.iterator();
        while (it.hasNext()) {
            ((BlockParser) it.next()).parseInlines(inlineParser);
        }
        Node document2 = parser.documentBlock.document;
        // Each post-processor's return value replaces the document. The tree visited is the last
        // one's result, or the parsed document when there are none.
        Iterator it2 = parserFactory.postProcessors.iterator();
        while (it2.hasNext()) {
            document2 = ((PostProcessor) it2.next()).process();
        }
        for (MarkdownPlugin plugin2 : this.plugins) {
            plugin2.afterParse();
        }
        VisitorContext visitorContext = (VisitorContext) this.config;
        // The visitor gets fresh props and output on each call, plus a read-only view of the
        // registered node visitors.
        DefaultMarkdownVisitor visitor = new DefaultMarkdownVisitor(visitorContext.markdownConfig, new RenderProps(), new SpannedBuilder(), Collections.unmodifiableMap(((DefaultMarkdownVisitor.VisitorConfigBuilder) visitorContext.visitorConfig).renderers), new EmptyVisitorFactory());
        document2.accept(visitor);
        for (MarkdownPlugin plugin3 : this.plugins) {
            plugin3.beforeParse();
        }
        SpannedBuilder spannedBuilder = visitor.output;
        spannedBuilder.getClass();
        SpannableStringBuilder spanned = new SpannedBuilder.SpannedSnapshot(spannedBuilder.text);
        // The stack is iterated from the most recently pushed record to the oldest, and each span
        // is applied at its recorded range and flags.
        Iterator<SpannedBuilder.SpanRecord> it3 = spannedBuilder.spanStack.iterator();
        while (it3.hasNext()) {
            SpannedBuilder.SpanRecord spanRecord = it3.next();
            spanned.setSpan(spanRecord.span, spanRecord.start, spanRecord.end, spanRecord.flags);
        }
        // When rendering yields empty text, fallback is on and the original input is non-empty,
        // the unprocessed input is returned as plain text without spans.
        return (TextUtils.isEmpty(spanned) && this.fallbackToSource && !TextUtils.isEmpty(input)) ? new SpannableStringBuilder(input) : spanned;
    }
}

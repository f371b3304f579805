/*
 * Lifecycle hooks a renderer calls around parsing, visiting and setting text. It also has
 * processInput to rewrite the source, and two hooks to register node visitors and span renderers.
 */
package text.markdown;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public interface MarkdownPlugin {
    void afterParse();

    void afterRender();

    void afterSetText(TextView textView);

    void afterVisit();

    void beforeParse();

    void beforeRender();

    void beforeSetText(TextView textView, SpannableStringBuilder spannableStringBuilder);

    void beforeVisit();

    String processInput(String str);

    void configureVisitor(DefaultMarkdownVisitor.VisitorConfigBuilder builder);

    void configureTheme(RendererRegistry.RegistryBuilder builder);
}

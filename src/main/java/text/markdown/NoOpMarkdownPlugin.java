/*
 * Makes seven lifecycle hooks final no-ops, with processInput returning its input unchanged.
 * Subclasses implement only the text-setting and configuration hooks.
 */
package text.markdown;

public abstract class NoOpMarkdownPlugin implements MarkdownPlugin {
    @Override
    public final void beforeParse() {
    }

    @Override
    public final String processInput(String input) {
        return input;
    }

    @Override
    public final void afterParse() {
    }

    @Override
    public final void beforeRender() {
    }

    @Override
    public final void beforeVisit() {
    }

    @Override
    public final void afterVisit() {
    }

    @Override
    public final void afterRender() {
    }
}

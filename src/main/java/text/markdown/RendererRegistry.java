/*
 * Maps node classes to the ComponentRenderer that builds their spans; DefaultMarkdownVisitor looks
 * entries up by a node's exact class.
 */
package text.markdown;

import node.Node;

import java.util.HashMap;
import java.util.Map;

public final class RendererRegistry implements MarkdownTheme {
    public final Map<Class<? extends Node>, ComponentRenderer> renderers;

    public RendererRegistry(Map<Class<? extends Node>, ComponentRenderer> renderers) {
        this.renderers = renderers;
    }

    public static final class RegistryBuilder {
        public final HashMap renderers = new HashMap(3);

        /**
         * Registering a class again replaces its renderer; returns this for chaining.
         */
        public final RegistryBuilder register(Class cls, ComponentRenderer componentRenderer) {
            this.renderers.put(cls, componentRenderer);
            return this;
        }
    }
}

/*
 * Abstract component exposing config, router and formatter, built by a Builder that takes the
 * ComponentConfig before build().
 */
package components;

import app.di.providers.Router;

import app.injection.ComponentConfig;

import formatting.Formatter;

public abstract class ComponentSpec {

    public abstract ComponentConfig getConfig();

    public abstract Router getRouter();

    public abstract Formatter getFormatter();

    public interface Builder {

        Builder configure(ComponentConfig args);

        ComponentSpec build();
    }
}

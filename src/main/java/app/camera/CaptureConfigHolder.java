/*
 * Pairs an OptionsBuilder with a source config. OptionsBuilder.fromConfig hands one to
 * forEachOption when seeding a builder.
 */
package app.camera;

import config.BodyTextContent;

public final class CaptureConfigHolder {
    public final OptionsWrapper.OptionsBuilder builder;
    public final BodyTextContent options;

    public CaptureConfigHolder(OptionsWrapper.OptionsBuilder builder, BodyTextContent options) {
        this.builder = builder;
        this.options = options;
    }
}

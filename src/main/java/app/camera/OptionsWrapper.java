/*
 * Read-only config view that forwards every query to a wrapped BodyTextContent. Its nested
 * OptionsBuilder collects options in a MutableOptionsBundle, and build() wraps the result of
 * ViewModelScopeProvider.copyOf on that bundle in a new OptionsWrapper. fromConfig seeds a builder
 * from an existing config, using a CaptureConfigHolder to carry both the builder and the source.
 */
package app.camera;

import config.BasicOption;
import config.BodyTextContent;
import config.MutableOptionsBundle;
import config.ReadableConfig;
import config.ReservationTab;
import config.ViewModelScopeProvider;

import core.DetailsModel;

import java.util.Set;

public class OptionsWrapper implements ReadableConfig {
    /**
     * Config that receives every read made through this wrapper.
     */
    public final BodyTextContent delegate;

    public static final class OptionsBuilder implements DetailsModel<OptionsWrapper> {
        /**
         * Each builder starts with its own empty bundle, created when the builder is constructed.
         */
        public final MutableOptionsBundle mutableOptions = MutableOptionsBundle.create();

        public OptionsBuilder() {
        }

        /**
         * Creates a fresh builder and hands forEachOption a CaptureConfigHolder that carries both
         * the new builder and the source config.
         */
        public static OptionsBuilder fromConfig(BodyTextContent config) {
            OptionsBuilder from = new OptionsBuilder();
            config.forEachOption(new CaptureConfigHolder(from, config));
            return from;
        }

        /**
         * Each call creates a new wrapper from the bundle's current contents, so one builder can
         * produce several wrappers.
         */
        public final OptionsWrapper build() {
            return new OptionsWrapper(ViewModelScopeProvider.copyOf(this.mutableOptions));
        }

        @Override
        public final ReservationTab getTab() {
            throw null;
        }
    }

    @Override
    public final BodyTextContent getConfig() {
        return this.delegate;
    }

    public OptionsWrapper(BodyTextContent delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean containsOption(BodyTextContent.Option option) {
        // The option is cast to BasicOption, so any other Option implementation throws
        // ClassCastException before the lookup. The remaining methods pass the option through
        // without casting.
        BasicOption basicOption = (BasicOption) option;
        return getConfig().containsOption(basicOption);
    }

    @Override
    public final void forEachOption(CaptureConfigHolder holder) {
        getConfig().forEachOption(holder);
    }

    @Override
    public final BodyTextContent.Priority getPriority(BodyTextContent.Option option) {
        return getConfig().getPriority(option);
    }

    @Override
    public final Set listOptions() {
        return getConfig().listOptions();
    }

    @Override
    public final Set listPriorities(BodyTextContent.Option option) {
        return getConfig().listPriorities(option);
    }

    @Override
    public final Object retrieveOption(BodyTextContent.Option option) {
        return getConfig().retrieveOption(option);
    }

    @Override
    public final Object retrieveOption(BodyTextContent.Option option, BodyTextContent.Priority priority) {
        return getConfig().retrieveOption(option, priority);
    }

    @Override
    public final Object retrieveOptionWithDefault(BodyTextContent.Option option, Object obj) {
        return getConfig().retrieveOptionWithDefault(option, obj);
    }
}

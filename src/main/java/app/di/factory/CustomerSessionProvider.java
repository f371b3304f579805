/*
 * Produces a new SessionHandler on each get(). It passes the handler the function from
 * RequestOptions to ResultContract, fetched from the stored provider at call time.
 */
package app.di.factory;

import app.contract.ResultContract;
import app.request.RequestOptions;

import kotlin.jvm.functions.Function1;

public final class CustomerSessionProvider implements r20.d_2
{
    public final g60.a_2<Function1<RequestOptions, ResultContract>> functionProvider;
    
    public CustomerSessionProvider(final r20.h_2 functionProvider) {
        this.functionProvider = functionProvider;
    }
    
    @Override
    public final Object get() {
        return new SessionHandler((Function1<RequestOptions, ResultContract>)this.functionProvider.get());
    }
}

/*
 * Turns a pending call into a stream value by wrapping it in a CallSource, which satisfies the
 * CallConverter contract.
 */
package adapters;

import calls.CallConverter;

import requests.PendingCall;

import sources.CallSource;

import streams.Stream;

public final class ReactiveAdapter<T> implements CallConverter<T, Stream<T>> {

    @Override
    public final Object convert(PendingCall source) {
        return new CallSource<>(source);
    }
}

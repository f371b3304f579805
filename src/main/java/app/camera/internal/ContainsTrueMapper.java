/*
 * Maps a List to whether it holds Boolean.TRUE; non-List input throws ClassCastException.
 */
package app.camera.internal;

import arch.Function;

import java.util.List;

public final class ContainsTrueMapper implements Function {

    @Override public final Object apply(Object obj) {
        return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
    }
}

/*
 * Each createRequest call makes a new d0_2.a_2 builder, passes the stored url to its f method and
 * returns what a() builds.
 */
package request;

import k90.d0_2;

public final class UrlRequestProvider implements RequestProvider {
    public final String url;

    public UrlRequestProvider(String url) {
        this.url = url;
    }

    @Override
    public final d0_2 createRequest() {
        d0_2.a_2 builder = new d0_2.a_2();
        builder.f(this.url);
        return builder.a();
    }
}

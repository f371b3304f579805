/*
 * Contract for producing a d0_2 request on demand.
 */
package request;

import k90.d0_2;

public interface RequestProvider {
    d0_2 createRequest();
}

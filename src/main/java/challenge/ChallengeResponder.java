/*
 * Suspending contract that turns a ListingFormatter into a ChallengeResult, delivered through the
 * continuation.
 */
package challenge;

import kotlin.coroutines.Continuation;
import listing.ListingFormatter;
import outcome.ChallengeResult;

public interface ChallengeResponder {
    Object respond(ListingFormatter listingFormatter, Continuation<? super ChallengeResult> continuation);
}

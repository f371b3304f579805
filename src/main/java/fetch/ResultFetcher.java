/*
 * Suspending contract that fetches a result from two strings and request options. It may throw
 * NetworkError, ApiError or JSONException.
 */
package fetch;

import app.error.ApiError;
import errors.NetworkError;
import kotlin.coroutines.Continuation;
import org.json.JSONException;
import repository.ResultFetchRequest;

public interface ResultFetcher {
    Object fetchResult(String first, String second, ResultFetchRequest.Options options, Continuation continuation) throws NetworkError, ApiError, JSONException;
}

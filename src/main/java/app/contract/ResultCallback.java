/*
 * Delivers one of two outcomes: a typed ResultModel result or a ReasonedException.
 */
package app.contract;

import app.error.ReasonedException;

import model.ResultModel;

public interface ResultCallback<ResultType extends ResultModel> {
    void onFailure(ReasonedException reasonedException);

    void onResult(ResultType result);
}

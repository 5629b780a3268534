/*
 * Reports a payload future's outcome to a listener: the payload prepended to the shared results
 * list on success, or the list from Futures.errorList on failure.
 */
package app.futures;

import java.util.ArrayList;
import messaging.CallbackHost;

class PayloadResultCollector implements Futures.FutureCallback<Futures.Payload> {

    final ArrayList results;
    final CallbackHost.ResultListener listener;

    PayloadResultCollector(
            ArrayList results, CallbackHost.ResultListener listener) {

        this.results = results;
        this.listener = listener;
    }


    @Override
    public void onFailure(Throwable e) {

        listener.onResult(Futures.errorList(e));
    }

    @Override
    public void onSuccess(Futures.Payload result) {

        // Mutates the caller's list in place, so [x] becomes [payload, x].
        results.add(0, result);

        listener.onResult(results);
    }
}

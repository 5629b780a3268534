/*
 * Completes a future callback by handing a listener either the caller's results list with the
 * successful item list prepended, or the list Futures.errorList builds from the failure.
 */
package app.futures;

import java.util.ArrayList;
import java.util.List;
import messaging.CallbackHost;

class ListResultCollector implements Futures.FutureCallback<List<Futures.PayloadItem>> {

    final ArrayList results;
    final CallbackHost.ResultListener listener;

    ListResultCollector(
            ArrayList results, CallbackHost.ResultListener listener) {

        this.results = results;
        this.listener = listener;
    }


    @Override
    public void onFailure(Throwable e) {

        listener.onResult(Futures.errorList(e));
    }

    @Override
    public void onSuccess(List<Futures.PayloadItem> result) {

        // The item list goes in nested as a single element, so [a, b] becomes [items, a, b].
        results.add(0, result);

        listener.onResult(results);
    }
}

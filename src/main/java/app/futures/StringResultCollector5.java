/*
 * Sends a string future's outcome to a result listener, either the shared results list with the
 * string inserted at index 0 or, on error, the list from Futures.errorList.
 */
package app.futures;

import java.util.ArrayList;
import messaging.CallbackHost;

class StringResultCollector5 implements Futures.FutureCallback<String> {

    final ArrayList results;
    final CallbackHost.ResultListener listener;

    StringResultCollector5(
            ArrayList results, CallbackHost.ResultListener listener) {

        this.results = results;
        this.listener = listener;
    }


    @Override
    public void onFailure(Throwable e) {

        listener.onResult(Futures.errorList(e));
    }

    @Override
    public void onSuccess(String result) {

        results.add(0, result);

        // The listener gets the same list object that was passed to the constructor.
        listener.onResult(results);
    }
}

/*
 * Notifies a listener when a Void future completes, sending the shared results list with null
 * prepended, or the list Futures.errorList derives from the throwable.
 */
package app.futures;

import java.util.ArrayList;
import messaging.CallbackHost;

class VoidResultCollector2 implements Futures.FutureCallback<Void> {

    final ArrayList results;
    final CallbackHost.ResultListener listener;

    VoidResultCollector2(
            ArrayList results, CallbackHost.ResultListener listener) {

        this.results = results;
        this.listener = listener;
    }


    @Override
    public void onFailure(Throwable e) {

        // The results list is left as it was.
        listener.onResult(Futures.errorList(e));
    }

    @Override
    public void onSuccess(Void result) {

        results.add(0, null);

        listener.onResult(results);
    }
}

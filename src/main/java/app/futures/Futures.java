package app.futures;

import java.util.ArrayList;

class Futures {

    // The outcome of an asynchronous call is handed to one of these.
    interface FutureCallback<T> {

        void onSuccess(T result);

        void onFailure(Throwable e);
    }

    // The value types that the payload, list and record collectors carry.
    static class Payload {
    }

    static class PayloadItem {
    }

    static class DataRecord {
    }

    // A new list that describes the error for the listener: its simple class name, its message,
    // and its cause's text, or null where it has no cause.
    static ArrayList<Object> errorList(Throwable e) {

        ArrayList<Object> error = new ArrayList<>();
        // The simple name drops the package ("IllegalStateException"), while the cause's toString
        // keeps it ("java.io.IOException: closed").
        error.add(e.getClass().getSimpleName());
        error.add(e.getMessage());
        // Null rather than absent, so the list always has three elements.
        error.add(e.getCause() == null ? null : e.getCause().toString());
        return error;
    }
}

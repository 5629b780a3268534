package app.futures;

import java.io.IOException;
import java.util.ArrayList;
import messaging.CallbackHost;

// Does the host's part: a listener that prints each reply, one collector, one success and one
// failure sent through it.
public class Example {

    public static void main(String[] args) {

        CallbackHost.ResultListener listener = reply -> System.out.println("reply: " + reply);
        // On success the listener is handed this same list, with the reply value at index 0.
        StringResultCollector collector = new StringResultCollector(new ArrayList<>(), listener);

        collector.onSuccess("hello");
        // The listener prints the cause as its toString text, class name and message.
        collector.onFailure(
                new IllegalStateException("call failed", new IOException("connection closed")));
    }
}

/*
 * Checks that each listed collector, built through a Maker from a results list and a listener,
 * handles both outcomes. On success it inserts the value at index 0 of that list and hands the
 * listener the same list; on failure it hands over a new error list and leaves the results alone.
 * The makers are grouped by value type, and each success test passes one group to a shared helper,
 * while the failure test runs every group.
 */
package app.futures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import messaging.CallbackHost;
import org.junit.jupiter.api.Test;

class ResultCollectorsTest {

    // Makes a collector over the caller's results list and the host's listener.
    interface Maker<T> {

        /**
         * Each collector's constructor takes exactly these two arguments in this order, which is
         * why the constructor references below fit this method.
         */
        Futures.FutureCallback<T> make(ArrayList<Object> results, CallbackHost.ResultListener listener);
    }

    /**
     * The makers are split into one list per value type because a list of Maker<T> can hold only
     * one T, and the helper needs a value of that same T.
     */
    static final List<Maker<String>> STRING = List.of(StringResultCollector::new,
            StringResultCollector2::new, StringResultCollector3::new, StringResultCollector4::new,
            StringResultCollector5::new);

    static final List<Maker<Void>> VOID = List.of(VoidResultCollector::new,
            VoidResultCollector2::new, VoidResultCollector3::new, VoidResultCollector4::new,
            VoidResultCollector5::new, VoidResultCollector6::new, VoidResultCollector7::new,
            VoidResultCollector8::new, VoidResultCollector9::new, VoidResultCollector10::new,
            VoidResultCollector11::new, VoidResultCollector12::new);

    static final List<Maker<Futures.Payload>> PAYLOAD = List.of(PayloadResultCollector::new,
            PayloadResultCollector2::new);

    static final List<Maker<Futures.DataRecord>> RECORD = List.of(RecordResultCollector::new,
            RecordResultCollector2::new);

    static final List<Maker<List<Futures.PayloadItem>>> LIST = List.of(ListResultCollector::new);

    // A results list that already holds one entry, so that the shift is seen.
    private static ArrayList<Object> earlierResults() {

        ArrayList<Object> results = new ArrayList<>();
        results.add("earlier");
        return results;
    }

    // Each collector puts value at index 0, shifts the earlier entry right, and hands the
    // listener that same list.
    private static <T> void assertSuccessReply(List<Maker<T>> makers, T value) {

        for (Maker<T> maker : makers) {
            ArrayList<Object> results = earlierResults();
            // A lambda cannot assign a local variable, so the reply is stored in this one-element
            // array.
            Object[] reply = new Object[1];
            Futures.FutureCallback<T> collector = maker.make(results, r -> reply[0] = r);
            // Each assertion gets the class name as its message, so a failing assertion names the
            // collector.
            String name = collector.getClass().getSimpleName();

            collector.onSuccess(value);

            // assertSame checks identity, so the listener must receive the results list itself,
            // not an equal copy.
            assertSame(results, reply[0], name);
            assertEquals(2, results.size(), name);
            assertSame(value, results.get(0), name);
            assertEquals("earlier", results.get(1), name);
        }
    }

    @Test
    void stringReply() {

        assertSuccessReply(STRING, "value");
    }

    @Test
    void voidReply() {

        // Void's only value is null, and it is still inserted, so the size check expects 2.
        assertSuccessReply(VOID, null);
    }

    @Test
    void payloadReply() {

        assertSuccessReply(PAYLOAD, new Futures.Payload());
    }

    @Test
    void recordReply() {

        assertSuccessReply(RECORD, new Futures.DataRecord());
    }

    @Test
    void listReplyGoesInAsOneElement() {

        // The size check of 2 (not 3) and assertSame at index 0 show the whole list is inserted as
        // one entry.
        assertSuccessReply(LIST, List.of(new Futures.PayloadItem(), new Futures.PayloadItem()));
    }

    @Test
    void failureReplyIsTheErrorListAndResultsStay() {

        Throwable withCause = new IllegalStateException("call failed", new IOException("closed"));
        Throwable noCause = new IllegalArgumentException("bad input");
        // The third entry is the cause's toString, which is its full class name, a colon and its
        // message.
        List<Object> withCauseList = Arrays.asList(
                "IllegalStateException", "call failed", "java.io.IOException: closed");
        // Arrays.asList is used here because it accepts the null entry, which List.of would
        // reject.
        List<Object> noCauseList = Arrays.asList("IllegalArgumentException", "bad input", null);

        Stream.of(STRING, VOID, PAYLOAD, RECORD, LIST).flatMap(List::stream).forEach(maker -> {
            ArrayList<Object> results = earlierResults();
            Object[] reply = new Object[1];
            // The wildcard is enough because onFailure does not depend on T.
            Futures.FutureCallback<?> collector = maker.make(results, r -> reply[0] = r);
            String name = collector.getClass().getSimpleName();

            collector.onFailure(withCause);
            assertEquals(withCauseList, reply[0], name);
            // The error list must be a new list, not the results list.
            assertNotSame(results, reply[0], name);

            collector.onFailure(noCause);
            assertEquals(noCauseList, reply[0], name);
            // Even after two failures, results holds only its earlier entry.
            assertEquals(List.of("earlier"), results, name);
        });
    }
}

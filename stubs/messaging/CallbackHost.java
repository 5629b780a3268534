// Stand-in for the host's message channel (outside code, not served by any registry): only the
// member that the collectors call. The real host hands in its own ResultListener.
package messaging;

public class CallbackHost {

    // Receives each reply: the results list on success, the error list on failure.
    public interface ResultListener {

        void onResult(Object reply);
    }
}

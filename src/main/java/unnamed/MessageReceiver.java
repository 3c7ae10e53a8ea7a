package unnamed;

/** Receives a message to show. */
public interface MessageReceiver {
    void onMessage(String message);
}

package bridge.googleIab;

// The outcome of a billing operation: a response code and a message that names it.
public class IabResult {
    String mMessage;

    public IabResult(int response, String message) {
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage() { return mMessage; }
}

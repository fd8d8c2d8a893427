// Stand-in for the ad SDK, an ad service that is not rebuilt here: just what this app calls.
package ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

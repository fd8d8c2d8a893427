// Stand-in for the ad SDK, an ad service that is not rebuilt here: just what this app calls.
package ads;

public abstract class AdListener {
}

// Stand-in for the ad SDK's entry singleton (holds the current request id).
package sdk;

public final class AdSdk {
    public String requestId;

    public static final class Holder {
        public static final AdSdk INSTANCE = new AdSdk();
    }
}

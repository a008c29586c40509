// Stand-in for the push-notification service's permission manager (the service is not served): asks for nothing.
package consent;

public final class ConsentManager {
    public static final ConsentManager INSTANCE = new ConsentManager();

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, ConsentCallback callback) {
    }
}

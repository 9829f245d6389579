package shared.app.core.session;

/**
 * Process-wide session values kept in memory. The push token is also persisted by FMService; this
 * copy lives only as long as the process.
 */
public final class SessionManager {

    private static volatile SessionManager instance;

    private String pushToken;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    public synchronized void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}

package app.login;

/**
 * Provides operator-fetch result parameters to caller
 */
public interface ClientInfoListener {
    /**
     * Both values may be null when detection fails, and then msisdn login is skipped.
     */
    void onClientInfoReceived(String data, String dataprovider);
}

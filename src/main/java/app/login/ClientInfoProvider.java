package app.login;

import app.base.auth.LoginApi;

/**
 * Extends LoginApi, so one object serves both login and operator detection.
 */
public interface ClientInfoProvider extends LoginApi {

    /**
     * Returns mobile operator name base on msisdn
     *
     * @param msisdn   user input
     * @param callback callback listener
     */
    void getClientInfo(String msisdn, ClientInfoCallback callback);
}

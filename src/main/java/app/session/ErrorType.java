/*
 * Error categories that BaseView.showError takes to pick what to display.
 */
package app.session;

public enum ErrorType {

    NO_NETWORK,
    INVALID_TOKEN,
    SERVER_ERROR,
    CONTENT_NOT_FOUND,
    DATA_CONNECTION_ERROR,
    UNKNOWN_ERROR

}

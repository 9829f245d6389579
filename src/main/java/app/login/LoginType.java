package app.login;

/**
 * LoginPresenterImpl compares these by name to choose the detection path.
 */
public enum LoginType {
    /**
     * indicates API Response for client detection is need to process
     */
    TYPE_API_RESONSE,
    /**
     * indicates custom http header key and values are need to add
     */
    TYPE_CUSTOM_HEADER
}

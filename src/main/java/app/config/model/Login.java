/*
 * Names one feature section as an AccessFlags type, adding no fields.
 */
package app.config.model;

public final class Login extends AccessFlags {
    public Login() {
        super(null, null, 3, null);
    }
}

/*
 * Kotlin Function1 that returns its String argument unchanged; getContentList hands the shared
 * INSTANCE to joinToString so each id is appended as is.
 */
package app.net.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityTransform extends Lambda implements Function1 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    public IdentityTransform() {
        super(1);
    }

    public final CharSequence invoke(String it) {
        return it;
    }

    @Override
    public Object invoke(Object o) {
        String s = (String) o;
        invoke(s);
        return s;
    }
}

/*
 * Starts an activity of the given class after letting the caller fill a Bundle of extras through a
 * lambda. The default variant supplies a no-op lambda when the extras argument is omitted.
 */
package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityIntentsKt {
    public static final <T> void startActivityWithExtras(Context context, Class<T> it, Function1<? super Bundle, Unit> extras) {
        Intent intent = new Intent(context, it);
        Bundle bundle = new Bundle();
        // The lambda runs synchronously before the intent is sent, so every extra it writes is
        // included.
        extras.invoke(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static /* synthetic */ void startActivityWithExtras$default(Context context, Class cls, Function1 function1, int i, Object obj) {
        // Mask value 2 marks the extras argument as omitted. For example, mask 2 swaps in the
        // empty lambda, while mask 0 keeps the caller's lambda.
        if ((i & 2) != 0) {
            function1 = new Function1<Bundle, Unit>() {
                @Override
                public Unit invoke(Bundle bundle) {
                    return Unit.INSTANCE;
                }
            };
        }
        startActivityWithExtras(context, cls, function1);
    }
}

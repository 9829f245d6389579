/*
 * Creates a new NetworkStateReceiver on each invocation; BaseViewFragment passes the shared
 * INSTANCE to a lazy delegate, so each fragment calls it only once.
 */
package app.base.fragment;

import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkReceiverFactory extends Lambda<NetworkStateReceiver> implements Function0<NetworkStateReceiver> {
    public static final NetworkReceiverFactory INSTANCE = new NetworkReceiverFactory();

    public NetworkReceiverFactory() {
        super(0);
    }

    @Override
    public final NetworkStateReceiver invoke() {
        return new NetworkStateReceiver();
    }
}

/*
 * Binder interface for a remote cast service: commands to join, launch, stop or leave an
 * application session, send namespaced messages, request status, and set mute or volume.
 */
package cast.internal.media;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzah;

/**
 * Every method can throw RemoteException, so callers must handle a failed or dead binder on each
 * call.
 */
public interface CastRemoteService extends IInterface {
    void disconnect() throws RemoteException;

    void joinApplication(String applicationId, String sessionId, long requestId) throws RemoteException;

    void launchApplication(String applicationId, LaunchOptions options) throws RemoteException;

    void leaveSession(String sessionId) throws RemoteException;

    void removeNamespace(String namespace) throws RemoteException;

    void requestStatus(String sessionId) throws RemoteException;

    void sendRequest(String namespace, String message, zzah options) throws RemoteException;

    /**
     * Besides the new mute flag, both the volume and the current mute state are passed in.
     */
    void setMute(boolean mute, double volume, boolean currentMute) throws RemoteException;

    /**
     * Takes the target volume together with the current volume and mute state.
     */
    void setVolume(double volume, double currentVolume, boolean currentMute) throws RemoteException;

    void stopApplication() throws RemoteException;

    void stopSessionRequest() throws RemoteException;
}

/*
 * Binder interface that reports progress against a duration and exposes a state.
 */
package cast.internal.media;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProgressCallback extends IInterface {

  int getState() throws RemoteException;

  void reportProgress(long progress, long duration) throws RemoteException;
}

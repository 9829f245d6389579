/*
 * API call bound to a CastClient's API; when it fails it returns a remote display session result.
 */
package cast.internal.media;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import common.api.ApiClient;
import common.api.ApiResult;
import common.api.internal.ApiMethodCall;

public class SessionOperation extends ApiMethodCall {

  public final CastClient session;

  public SessionOperation(CastClient session, ApiClient callbacks) {
    super(CastClient.getApi(session), callbacks);
    this.session = session;
  }

  public void execute(CastRequest request) throws RemoteException {
    throw null;
  }

  @Override
  public ApiResult createFailedResult(Status status) {
    // The result carries the failure status with a null display.
    return new RemoteDisplaySessionResultImpl(status);
  }
}

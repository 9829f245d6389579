/*
 * Operation bound to an ApiClient; on failure the given Status itself is returned as the result.
 */
package cast.internal.media;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import common.api.ApiClient;
import common.api.ApiResult;
import common.api.ApiSpec;

public class CastOperationImpl extends BaseOperation {

  public CastOperationImpl(ApiClient callbacks) {
    super(callbacks);
  }

  public void doRequest(DeviceRequest request) throws RemoteException {
    throw null;
  }

  @Override
  public ApiResult createFailedResult(Status status) {
    // No wrapper is built: the failure Status is handed back directly as the ApiResult.
    return status;
  }

  @Override
  public void doExecute(ApiSpec.Client client) throws RemoteException {
    throw null;
  }
}

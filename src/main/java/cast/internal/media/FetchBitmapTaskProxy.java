/*
 * Client-side binder proxy that fetches a bitmap for a Uri by sending a transaction to the remote
 * IFetchBitmapTask.
 */
package cast.internal.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FetchBitmapTaskProxy extends RemoteProxy implements FetchBitmapTask {

  public FetchBitmapTaskProxy(IBinder delegate) {
    // The descriptor string is used to identify the interface on both sides of the binder.
    super(delegate, "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
  }

  @Override
  public Bitmap fetchBitmap(Uri uri) throws RemoteException {
    Parcel parcel = obtainRequest();
    ParcelCodec.writeParcelable(parcel, uri);
    // Transaction code 1 selects the fetch call; a remote exception is read and thrown before the
    // reply is used.
    parcel = transactAndReadException(1, parcel);
    Bitmap bitmap = ((Bitmap) ParcelCodec.readParcelable(parcel, Bitmap.CREATOR));
    // The reply parcel is recycled only after the Bitmap has been read out.
    parcel.recycle();
    return bitmap;
  }
}

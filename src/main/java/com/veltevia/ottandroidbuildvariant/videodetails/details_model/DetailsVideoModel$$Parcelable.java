package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import r.d.a_2;
import r.d.b;
import r.d.c;

/**
 * This carries a DetailsVideoModel through a Parcel. The payload is the leading identity int
 * followed by the encoding of Embedded, and read must mirror that order.
 */
public class DetailsVideoModel$$Parcelable
    implements Parcelable, b<com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel>
{

  private com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel;

  public DetailsVideoModel$$Parcelable(com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel) {
    this.detailsVideoModel = detailsVideoModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(detailsVideoModel, parcel, flags, new a_2());
  }

  public static void write(com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(detailsVideoModel);
    // A lookup result other than -1 writes just that int, and the embedded tree is not written
    // again.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.e(detailsVideoModel));
      Embedded$$Parcelable.write(detailsVideoModel.embedded, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel getParcel() {
    return detailsVideoModel;
  }

  public static final Parcelable.Creator<DetailsVideoModel$$Parcelable> CREATOR = new Parcelable.Creator<DetailsVideoModel$$Parcelable>() {
    @Override
    public DetailsVideoModel$$Parcelable createFromParcel(Parcel parcel) {
      return new DetailsVideoModel$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public DetailsVideoModel$$Parcelable[] newArray(int size) {
      return new DetailsVideoModel$$Parcelable[size];
    }
  };

  public static com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    // A known identity either throws c or returns the stored instance, and Embedded is not read at
    // all.
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new c("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel)identityMap.b(identity);
    }
    // Register the new instance before reading nested objects so back references resolve to it
    int reservationId = identityMap.g();
    com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel = new com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel();
    identityMap.f(reservationId, detailsVideoModel);
    detailsVideoModel.embedded = Embedded$$Parcelable.read(parcel, identityMap);
    // This is the final registration under the identity read first, which is the same int write
    // placed ahead of the fields.
    identityMap.f(identity, detailsVideoModel);
    return detailsVideoModel;
  }
}

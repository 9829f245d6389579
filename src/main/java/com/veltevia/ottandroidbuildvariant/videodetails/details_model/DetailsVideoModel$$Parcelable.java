/*
 * Parcels a DetailsVideoModel, whose only content is its Embedded object, using the same identity
 * scheme as the other wrappers in this package. write emits an identity int and, for an instance
 * seen for the first time, hands the Embedded to Embedded$$Parcelable with the shared map. read
 * reverses that, so the whole details tree below is written and rebuilt in one pass.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetailsVideoModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel>
{

  private com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel;

  public DetailsVideoModel$$Parcelable(com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel) {
    this.detailsVideoModel = detailsVideoModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(detailsVideoModel, parcel, flags, new IdentityCollection());
  }

  /**
   * For a known instance only its identity int is written. For a new one, its freshly assigned key
   * is written, followed by the Embedded record.
   */
  public static void write(com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(detailsVideoModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(detailsVideoModel));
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
      return new DetailsVideoModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DetailsVideoModel$$Parcelable[] newArray(int size) {
      return new DetailsVideoModel$$Parcelable[size];
    }
  };

  /**
   * Reads the identity int and returns an already-built instance when there is one. Otherwise it
   * creates an empty DetailsVideoModel, fills embedded from the same parcel and map, and records
   * it under that identity.
   */
  public static com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity either throws ParcelerRuntimeException or returns the stored instance, and Embedded is not read at
    // all.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel)identityMap.get(identity);
    }
    // Register the new instance before reading nested objects so back references resolve to it
    int reservationId = identityMap.reserve();
    com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel detailsVideoModel = new com.veltevia.ottandroidbuildvariant.videodetails.details_model.DetailsVideoModel();
    identityMap.put(reservationId, detailsVideoModel);
    detailsVideoModel.embedded = Embedded$$Parcelable.read(parcel, identityMap);
    // Keying the finished object under the parcel identity lets later references in this read
    // resolve to the same instance.
    identityMap.put(identity, detailsVideoModel);
    return detailsVideoModel;
  }
}

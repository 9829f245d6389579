package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This wraps a Synopsis_ for Parcel transport. getParcel returns the same object passed to the
 * constructor, not a copy.
 */
public class Synopsis_$$Parcelable
  implements Parcelable, ParcelWrapper<Synopsis_>
{

  private Synopsis_ synopsis_$$0;
  public static final Parcelable.Creator<Synopsis_$$Parcelable> CREATOR = new Parcelable.Creator<Synopsis_$$Parcelable>() {

    @Override
    public Synopsis_$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Synopsis_$$Parcelable(Synopsis_$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Synopsis_$$Parcelable[] newArray(int size) {
      return new Synopsis_$$Parcelable[size];
    }

  }
  ;

  public Synopsis_$$Parcelable(Synopsis_ synopsis_$$2) {
    synopsis_$$0 = synopsis_$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(synopsis_$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Synopsis_ getParcel() {
    return synopsis_$$0;
  }

  /**
   * If getKey gives anything but -1, only that int is written. Otherwise the int from put is written,
   * then shortSynopsis, in the order read expects.
   */
  public static void write(Synopsis_ synopsis_$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(synopsis_$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(synopsis_$$1));
      parcel$$1.writeString(synopsis_$$1.shortSynopsis);
    }
  }

  public static Synopsis_ read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    // When containsKey is true, no field data follows the int, so nothing more is read for this object.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Synopsis_) identityMap$$1.get(identity$$0);
      }
    } else {
      Synopsis_ synopsis_$$3 = new Synopsis_();
      int assignedId$$0 = identityMap$$1.reserve();
      // The object goes to put before the field is read, under assignedId$$0, and again after it,
      // under identity$$0.
      identityMap$$1.put(assignedId$$0, synopsis_$$3);
      synopsis_$$3.shortSynopsis = parcel$$2.readString();
      identityMap$$1.put(identity$$0, synopsis_$$3);
      return synopsis_$$3;
    }
  }

}

package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Synopsis$$Parcelable
  implements Parcelable, ParcelWrapper<Synopsis>
{

  private Synopsis synopsis$$0;
  /**
   * Each call builds a fresh IdentityCollection, so ids from one parcel are never matched against another.
   */
  public static final Parcelable.Creator<Synopsis$$Parcelable> CREATOR = new Parcelable.Creator<Synopsis$$Parcelable>() {

    @Override
    public Synopsis$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Synopsis$$Parcelable(Synopsis$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Synopsis$$Parcelable[] newArray(int size) {
      return new Synopsis$$Parcelable[size];
    }

  }
  ;

  public Synopsis$$Parcelable(Synopsis synopsis$$2) {
    synopsis$$0 = synopsis$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(synopsis$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Synopsis getParcel() {
    return synopsis$$0;
  }

  /**
   * The written form is one int, from getKey or from put. shortSynopsis follows only in the put case, which
   * read takes right after its int.
   */
  public static void write(Synopsis synopsis$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(synopsis$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(synopsis$$1));
      parcel$$1.writeString(synopsis$$1.shortSynopsis);
    }
  }

  public static Synopsis read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    // A true result from containsKey means only the int was written. The instance from get is returned, or ParcelerRuntimeException
    // is thrown when isReserved is also true.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Synopsis) identityMap$$1.get(identity$$0);
      }
    } else {
      Synopsis synopsis$$3 = new Synopsis();
      int assignedId$$0 = identityMap$$1.reserve();
      // put runs under assignedId$$0 before the field is read, and under identity$$0 only after it.
      identityMap$$1.put(assignedId$$0, synopsis$$3);
      synopsis$$3.shortSynopsis = parcel$$2.readString();
      identityMap$$1.put(identity$$0, synopsis$$3);
      return synopsis$$3;
    }
  }

}

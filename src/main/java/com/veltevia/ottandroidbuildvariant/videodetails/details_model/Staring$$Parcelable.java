package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Staring$$Parcelable
  implements Parcelable, ParcelWrapper<Staring>
{

  private Staring staring$$0;
  /**
   * Each createFromParcel call starts a new IdentityCollection, so instances are shared only within one top-level
   * read.
   */
  public static final Parcelable.Creator<Staring$$Parcelable> CREATOR = new Parcelable.Creator<Staring$$Parcelable>() {

    @Override
    public Staring$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Staring$$Parcelable(Staring$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Staring$$Parcelable[] newArray(int size) {
      return new Staring$$Parcelable[size];
    }

  }
  ;

  public Staring$$Parcelable(Staring staring$$2) {
    staring$$0 = staring$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(staring$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Staring getParcel() {
    return staring$$0;
  }

  /**
   * An int always comes first. name and bongoId follow only when getKey gave -1, and read takes them in
   * this same order.
   */
  public static void write(Staring staring$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(staring$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(staring$$1));
      parcel$$1.writeString(staring$$1.name);
      parcel$$1.writeString(staring$$1.bongoId);
    }
  }

  public static Staring read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    // When containsKey is true for this id, nothing else was written for it. The instance from get is
    // returned, or ParcelerRuntimeException is thrown when isReserved is also true.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Staring) identityMap$$1.get(identity$$0);
      }
    } else {
      Staring staring$$3 = new Staring();
      int assignedId$$0 = identityMap$$1.reserve();
      // The new object goes to put under assignedId$$0 before any field is read, and under
      // identity$$0 only after both strings are read.
      identityMap$$1.put(assignedId$$0, staring$$3);
      staring$$3.name = parcel$$2.readString();
      staring$$3.bongoId = parcel$$2.readString();
      identityMap$$1.put(identity$$0, staring$$3);
      return staring$$3;
    }
  }

}

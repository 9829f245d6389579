package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import r.d.a_2;
import r.d.b;
import r.d.c;

public class Staring$$Parcelable
  implements Parcelable, b<Staring>
{

  private Staring staring$$0;
  /**
   * Each createFromParcel call starts a new a_2, so instances are shared only within one top-level
   * read.
   */
  public static final Parcelable.Creator<Staring$$Parcelable> CREATOR = new Parcelable.Creator<Staring$$Parcelable>() {

    @Override
    public Staring$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Staring$$Parcelable(Staring$$Parcelable.read(parcel$$3, new a_2()));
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
    write(staring$$0, parcel$$0, flags, new a_2());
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
   * An int always comes first. name and bongoId follow only when c gave -1, and read takes them in
   * this same order.
   */
  public static void write(Staring staring$$1, Parcel parcel$$1, int flags, a_2 identityMap$$0) {
    int identity = identityMap$$0.c(staring$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.e(staring$$1));
      parcel$$1.writeString(staring$$1.name);
      parcel$$1.writeString(staring$$1.bongoId);
    }
  }

  public static Staring read(Parcel parcel$$2, a_2 identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    // When a is true for this id, nothing else was written for it. The instance from b is
    // returned, or c is thrown when d is also true.
    if (identityMap$$1.a(identity$$0)) {
      if (identityMap$$1.d(identity$$0)) {
        throw new c("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Staring) identityMap$$1.b(identity$$0);
      }
    } else {
      Staring staring$$3 = new Staring();
      int assignedId$$0 = identityMap$$1.g();
      // The new object goes to f under assignedId$$0 before any field is read, and under
      // identity$$0 only after both strings are read.
      identityMap$$1.f(assignedId$$0, staring$$3);
      staring$$3.name = parcel$$2.readString();
      staring$$3.bongoId = parcel$$2.readString();
      identityMap$$1.f(identity$$0, staring$$3);
      return staring$$3;
    }
  }

}

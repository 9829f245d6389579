package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import r.d.a_2;
import r.d.b;
import r.d.c;

/**
 * This wraps a Synopsis_ for Parcel transport. getParcel returns the same object passed to the
 * constructor, not a copy.
 */
public class Synopsis_$$Parcelable
  implements Parcelable, b<Synopsis_>
{

  private Synopsis_ synopsis_$$0;
  public static final Parcelable.Creator<Synopsis_$$Parcelable> CREATOR = new Parcelable.Creator<Synopsis_$$Parcelable>() {

    @Override
    public Synopsis_$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Synopsis_$$Parcelable(Synopsis_$$Parcelable.read(parcel$$3, new a_2()));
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
    write(synopsis_$$0, parcel$$0, flags, new a_2());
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
   * If c gives anything but -1, only that int is written. Otherwise the int from e is written,
   * then shortSynopsis, in the order read expects.
   */
  public static void write(Synopsis_ synopsis_$$1, Parcel parcel$$1, int flags, a_2 identityMap$$0) {
    int identity = identityMap$$0.c(synopsis_$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.e(synopsis_$$1));
      parcel$$1.writeString(synopsis_$$1.shortSynopsis);
    }
  }

  public static Synopsis_ read(Parcel parcel$$2, a_2 identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    // When a is true, no field data follows the int, so nothing more is read for this object.
    if (identityMap$$1.a(identity$$0)) {
      if (identityMap$$1.d(identity$$0)) {
        throw new c("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Synopsis_) identityMap$$1.b(identity$$0);
      }
    } else {
      Synopsis_ synopsis_$$3 = new Synopsis_();
      int assignedId$$0 = identityMap$$1.g();
      // The object goes to f before the field is read, under assignedId$$0, and again after it,
      // under identity$$0.
      identityMap$$1.f(assignedId$$0, synopsis_$$3);
      synopsis_$$3.shortSynopsis = parcel$$2.readString();
      identityMap$$1.f(identity$$0, synopsis_$$3);
      return synopsis_$$3;
    }
  }

}

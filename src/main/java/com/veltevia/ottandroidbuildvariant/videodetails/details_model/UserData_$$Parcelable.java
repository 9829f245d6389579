/*
 * Carries a UserData_ through an Android Parcel with the Parceler runtime. write puts an identity
 * int first, and a repeated object within the same IdentityCollection is only that int. A new
 * object adds userLike and watchLater, each as a presence flag with an optional value int, and
 * then userRating as a string. read registers a new object, decodes the fields in exactly that
 * order and returns the instance. Reordering either method breaks every parcel written by the
 * other.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData_$$Parcelable
  implements Parcelable, ParcelWrapper<UserData_>
{

  private UserData_ userData_$$0;
  /**
   * Each call builds a fresh IdentityCollection, so identity ids are matched only within one parcel read.
   */
  public static final Parcelable.Creator<UserData_$$Parcelable> CREATOR = new Parcelable.Creator<UserData_$$Parcelable>() {

    @Override
    public UserData_$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new UserData_$$Parcelable(UserData_$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public UserData_$$Parcelable[] newArray(int size) {
      return new UserData_$$Parcelable[size];
    }

  }
  ;

  public UserData_$$Parcelable(UserData_ userData_$$2) {
    userData_$$0 = userData_$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // writeToParcel starts its own IdentityCollection, so ids are shared only among objects
    // reached from this one write.
    write(userData_$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UserData_ getParcel() {
    return userData_$$0;
  }

  public static void write(UserData_ userData_$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(userData_$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(userData_$$1));
      // A null Boolean writes only -1. A non-null one writes 1, then 1 for true or 0 for false, so
      // true becomes the pair 1, 1.
      if (userData_$$1.userLike == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(userData_$$1.userLike ? 1 : 0);
      }
      if (userData_$$1.watchLater == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(userData_$$1.watchLater ? 1 : 0);
      }
      // userRating is a String, so it goes through writeString with no separate presence flag, and
      // read takes it back with readString as the last field.
      parcel$$1.writeString(userData_$$1.userRating);
    }
  }

  public static UserData_ read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (UserData_) identityMap$$1.get(identity$$0);
      }
    } else {
      UserData_ userData_$$3 = new UserData_();
      int assignedId$$0 = identityMap$$1.reserve();
      // The object goes to put under assignedId$$0 before the fields are read, and under identity$$0
      // only after all three are read.
      identityMap$$1.put(assignedId$$0, userData_$$3);
      Boolean userLike$$0;
      // A negative flag means null and takes no value int. Otherwise the next int is the value,
      // and only 1 reads as true.
      if (parcel$$2.readInt() < 0) {
        userLike$$0 = null;
      } else {
        userLike$$0 = (parcel$$2.readInt() == 1);
      }
      userData_$$3.userLike = userLike$$0;
      Boolean watchLater$$0;
      if (parcel$$2.readInt() < 0) {
        watchLater$$0 = null;
      } else {
        watchLater$$0 = (parcel$$2.readInt() == 1);
      }
      userData_$$3.watchLater = watchLater$$0;
      userData_$$3.userRating = parcel$$2.readString();
      identityMap$$1.put(identity$$0, userData_$$3);
      return userData_$$3;
    }
  }

}

/*
 * Carries a UserData through an Android Parcel with the Parceler runtime. writeToParcel passes a
 * fresh IdentityCollection to write, and CREATOR passes another to read, so ids resolve only
 * within one parcel. write puts an identity int first. A repeated object is just that int, and a
 * new one adds userLike, watchLater and userRating, each as a presence flag and, when present, a
 * value int. read must take the same ints in the same order, or every later field shifts.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData$$Parcelable
  implements Parcelable, ParcelWrapper<UserData>
{

  private UserData userData$$0;
  public static final Parcelable.Creator<UserData$$Parcelable> CREATOR = new Parcelable.Creator<UserData$$Parcelable>() {

    @Override
    public UserData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new UserData$$Parcelable(UserData$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public UserData$$Parcelable[] newArray(int size) {
      return new UserData$$Parcelable[size];
    }

  }
  ;

  public UserData$$Parcelable(UserData userData$$2) {
    userData$$0 = userData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(userData$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UserData getParcel() {
    return userData$$0;
  }

  public static void write(UserData userData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(userData$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(userData$$1));
      // A null Boolean writes only -1. A non-null one writes 1, then 1 for true or 0 for false, so
      // false becomes the pair 1, 0.
      if (userData$$1.userLike == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(userData$$1.userLike ? 1 : 0);
      }
      if (userData$$1.watchLater == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(userData$$1.watchLater ? 1 : 0);
      }
      if (userData$$1.userRating == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The Integer is unboxed into one int, so a rating of 4 is written as the pair 1, 4.
        parcel$$1.writeInt(userData$$1.userRating);
      }
    }
  }

  public static UserData read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (UserData) identityMap$$1.get(identity$$0);
      }
    } else {
      UserData userData$$3 = new UserData();
      int assignedId$$0 = identityMap$$1.reserve();
      // The object is registered under the reserved id before its fields are read, and under
      // identity$$0 only after all three are read.
      identityMap$$1.put(assignedId$$0, userData$$3);
      Boolean userLike$$0;
      // Any negative flag means null and takes no value int. Otherwise the next int is the value,
      // and only 1 reads as true, so 0 or any other number gives false.
      if (parcel$$2.readInt() < 0) {
        userLike$$0 = null;
      } else {
        userLike$$0 = (parcel$$2.readInt() == 1);
      }
      userData$$3.userLike = userLike$$0;
      Boolean watchLater$$0;
      if (parcel$$2.readInt() < 0) {
        watchLater$$0 = null;
      } else {
        watchLater$$0 = (parcel$$2.readInt() == 1);
      }
      userData$$3.watchLater = watchLater$$0;
      Integer userRating$$0;
      // The same flag rule gives a null Integer. A non-negative flag makes the next int the rating
      // exactly as written.
      if (parcel$$2.readInt() < 0) {
        userRating$$0 = null;
      } else {
        userRating$$0 = parcel$$2.readInt();
      }
      userData$$3.userRating = userRating$$0;
      identityMap$$1.put(identity$$0, userData$$3);
      return userData$$3;
    }
  }

}

/*
 * Moves a ContentOwner_ in and out of an Android Parcel using Parceler's identity scheme. The
 * static write puts an int identity and then the name string, and the static read takes the same
 * two values in that order to rebuild the owner. writeToParcel and CREATOR.createFromParcel each
 * start with an empty IdentityCollection, so identities count from scratch on both sides of one
 * parcel and stay in step. Callers that already hold an IdentityCollection can call write and read
 * directly to place an owner inside a larger record.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a ContentOwner_ through a Parcel. read takes the fields in the order write puts them.
 */
public class ContentOwner_$$Parcelable
    implements Parcelable, ParcelWrapper<ContentOwner_>
{

  /**
   * The wrapped owner that getParcel returns, either as it was passed in or as read rebuilt it.
   */
  private ContentOwner_ contentOwner;

  public ContentOwner_$$Parcelable(ContentOwner_ contentOwner) {
    this.contentOwner = contentOwner;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(contentOwner, parcel, flags, new IdentityCollection());
  }

  public static void write(ContentOwner_ contentOwner, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(contentOwner);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the owner and returns its new identity, which goes out ahead of the name so
      // the reader can file the rebuilt object under the same number.
      parcel.writeInt(identityMap.put(contentOwner));
      parcel.writeString(contentOwner.name);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ContentOwner_ getParcel() {
    return contentOwner;
  }

  public static final Parcelable.Creator<ContentOwner_$$Parcelable> CREATOR = new Parcelable.Creator<ContentOwner_$$Parcelable>() {
    @Override
    public ContentOwner_$$Parcelable createFromParcel(Parcel parcel) {
      return new ContentOwner_$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ContentOwner_$$Parcelable[] newArray(int size) {
      return new ContentOwner_$$Parcelable[size];
    }
  };

  public static ContentOwner_ read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the owner already rebuilt from this parcel, so one owner referenced
    // twice comes back as one object. If that identity is still only reserved, the read stops with
    // ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ContentOwner_) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    ContentOwner_ contentOwner = new ContentOwner_();
    identityMap.put(reservationId, contentOwner);
    contentOwner.name = parcel.readString();
    identityMap.put(identity, contentOwner);
    return contentOwner;
  }
}

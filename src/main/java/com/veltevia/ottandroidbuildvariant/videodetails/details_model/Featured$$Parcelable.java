/*
 * Moves a Featured row through an Android Parcel as an identity int, the title and then the
 * contents list. Each Content_ is written and read by Content_$$Parcelable with the shared
 * IdentityCollection, so numbering continues across nested objects. writeToParcel and
 * CREATOR.createFromParcel start that collection empty. read has to take the values in write's
 * exact order; adding a field on one side only shifts every value after it.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Featured through a Parcel. read takes the fields in the order write puts them.
 */
public class Featured$$Parcelable
    implements Parcelable, ParcelWrapper<Featured>
{

  private Featured featured;

  public Featured$$Parcelable(Featured featured) {
    this.featured = featured;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(featured, parcel, flags, new IdentityCollection());
  }

  public static void write(Featured featured, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(featured);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(featured));
      parcel.writeString(featured.title);
      // -1 marks a null list, and any other count is followed by that many element records. For
      // example, an empty list writes just 0, and three contents write 3 and then three records.
      if (featured.contents == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(featured.contents.size());
        for (Content_ content : featured.contents) {
          Content_$$Parcelable.write(content, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Featured getParcel() {
    return featured;
  }

  public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Parcelable.Creator<Featured$$Parcelable>() {
    @Override
    public Featured$$Parcelable createFromParcel(Parcel parcel) {
      return new Featured$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Featured$$Parcelable[] newArray(int size) {
      return new Featured$$Parcelable[size];
    }
  };

  public static Featured read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity seen earlier in this parcel gives back the Featured already built, unless it is
    // still reserved, which raises ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Featured) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    Featured featured = new Featured();
    identityMap.put(reservationId, featured);
    featured.title = parcel.readString();
    int contentsSize = parcel.readInt();
    java.util.ArrayList<Content_> contentsList = null;
    // A negative size keeps contents null, while 0 gives an empty ArrayList, so null and empty
    // survive the trip as distinct values.
    if (contentsSize >= 0) {
      contentsList = new java.util.ArrayList<Content_>(contentsSize);
      for (int i = 0; i < contentsSize; i++) {
        contentsList.add(Content_$$Parcelable.read(parcel, identityMap));
      }
    }
    featured.contents = contentsList;
    identityMap.put(identity, featured);
    return featured;
  }
}

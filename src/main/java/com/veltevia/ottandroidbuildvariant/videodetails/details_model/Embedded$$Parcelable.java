/*
 * Parcels an Embedded by writing an identity int followed by its fields in a fixed order, and read
 * consumes them in the same order. Nested objects go through their own wrappers with the shared
 * IdentityCollection, so repeated references are written once. The nullable id and the list carry
 * presence markers, so null survives the round trip.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Embedded$$Parcelable
    implements Parcelable, ParcelWrapper<Embedded>
{

  private Embedded embedded;

  public Embedded$$Parcelable(Embedded embedded) {
    this.embedded = embedded;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(embedded, parcel, flags, new IdentityCollection());
  }

  public static void write(Embedded embedded, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(embedded);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(embedded));
      Featured$$Parcelable.write(embedded.featured, parcel, flags, identityMap);
      Resources$$Parcelable.write(embedded.resources, parcel, flags, identityMap);
      // A null id writes only -1. A value writes 1 and then the number, so id 7 gives 1, 7.
      if (embedded.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(embedded.id.intValue());
      }
      ChannelSelector$$Parcelable.write(embedded.channelSelector, parcel, flags, identityMap);
      // A null list writes -1. Otherwise the count is written, followed by one record per
      // selector, so three selectors write 3 and then three records.
      if (embedded.contentSelectors == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(embedded.contentSelectors.size());
        for (ContentSelector contentSelector : embedded.contentSelectors) {
          ContentSelector$$Parcelable.write(contentSelector, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Embedded getParcel() {
    return embedded;
  }

  public static final Parcelable.Creator<Embedded$$Parcelable> CREATOR = new Parcelable.Creator<Embedded$$Parcelable>() {
    @Override
    public Embedded$$Parcelable createFromParcel(Parcel parcel) {
      return new Embedded$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Embedded$$Parcelable[] newArray(int size) {
      return new Embedded$$Parcelable[size];
    }
  };

  /**
   * Rebuilds in write order: featured, resources, id, channelSelector, contentSelectors. A
   * mismatch early in the sequence shifts every read after it.
   */
  public static Embedded read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity either throws ParcelerRuntimeException or returns the stored instance without consuming any
    // fields.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Embedded)identityMap.get(identity);
    }
    // Register the new instance before reading nested objects so back references resolve to it
    int reservationId = identityMap.reserve();
    Embedded embedded = new Embedded();
    identityMap.put(reservationId, embedded);
    embedded.featured = Featured$$Parcelable.read(parcel, identityMap);
    embedded.resources = Resources$$Parcelable.read(parcel, identityMap);
    int int1 = parcel.readInt();
    embedded.id = int1 < 0
        ? null : Integer.valueOf(parcel.readInt());
    embedded.channelSelector = ChannelSelector$$Parcelable.read(parcel, identityMap);
    // A count of -1 leaves contentSelectors null, and 0 gives an empty ArrayList.
    int int2 = parcel.readInt();
    java.util.ArrayList<ContentSelector> list = null;
    if (int2 >= 0) {
      list = new java.util.ArrayList<ContentSelector>(int2);
      for (int i = 0; i < int2; i++) {
        list.add(ContentSelector$$Parcelable.read(parcel, identityMap));
      }
    }
    embedded.contentSelectors = list;
    identityMap.put(identity, embedded);
    return embedded;
  }
}

/*
 * Parcels a Resources, whose only field is a Page handed to Page$$Parcelable with the shared
 * IdentityCollection. write puts an identity int first and adds the page only for an instance seen
 * for the first time. read resolves a known identity from the map, or else builds a new Resources
 * and reads its page.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Resources$$Parcelable
    implements Parcelable, ParcelWrapper<Resources>
{

  private Resources resources;

  public Resources$$Parcelable(Resources resources) {
    this.resources = resources;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(resources, parcel, flags, new IdentityCollection());
  }

  /**
   * A repeated Resources in one write costs a single int. A new one writes its assigned key
   * followed by the Page record.
   */
  public static void write(Resources resources, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(resources);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(resources));
      Page$$Parcelable.write(resources.page, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Resources getParcel() {
    return resources;
  }

  public static final Parcelable.Creator<Resources$$Parcelable> CREATOR = new Parcelable.Creator<Resources$$Parcelable>() {
    @Override
    public Resources$$Parcelable createFromParcel(Parcel parcel) {
      return new Resources$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Resources$$Parcelable[] newArray(int size) {
      return new Resources$$Parcelable[size];
    }
  };

  public static Resources read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity either throws ParcelerRuntimeException or returns the stored instance, and Page is not read.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Resources)identityMap.get(identity);
    }
    // Register the new instance before reading nested objects so back references resolve to it
    int reservationId = identityMap.reserve();
    Resources resources = new Resources();
    identityMap.put(reservationId, resources);
    resources.page = Page$$Parcelable.read(parcel, identityMap);
    // Registering under the parcel identity makes later references to it in this read return this
    // same object.
    identityMap.put(identity, resources);
    return resources;
  }
}

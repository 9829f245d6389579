package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import r.d.a_2;
import r.d.b;
import r.d.c;

/**
 * This carries a Resources through a Parcel. The payload is the identity int followed by the
 * encoding of Page, and read must use the same order.
 */
public class Resources$$Parcelable
    implements Parcelable, b<Resources>
{

  private Resources resources;

  public Resources$$Parcelable(Resources resources) {
    this.resources = resources;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(resources, parcel, flags, new a_2());
  }

  public static void write(Resources resources, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(resources);
    // A lookup result other than -1 writes only that int, and the page is not written again.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.e(resources));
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
      return new Resources$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public Resources$$Parcelable[] newArray(int size) {
      return new Resources$$Parcelable[size];
    }
  };

  public static Resources read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    // A known identity either throws c or returns the stored instance, and Page is not read.
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new c("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Resources)identityMap.b(identity);
    }
    // Register the new instance before reading nested objects so back references resolve to it
    int reservationId = identityMap.g();
    Resources resources = new Resources();
    identityMap.f(reservationId, resources);
    resources.page = Page$$Parcelable.read(parcel, identityMap);
    // This is the final registration under the identity read first, which matches the int write
    // placed before the page.
    identityMap.f(identity, resources);
    return resources;
  }
}

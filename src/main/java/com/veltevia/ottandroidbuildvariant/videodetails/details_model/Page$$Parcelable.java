/*
 * Moves a Page through an Android Parcel as an identity int, an optional id, the title and the
 * slug. writeToParcel and CREATOR.createFromParcel each start with an empty IdentityCollection,
 * while other callers may pass a shared one to nest the page in a bigger record. read takes the
 * values in exactly write's order. The id uses a marker int, so null and every int value both
 * round-trip.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Page through a Parcel. read takes the fields in the order write puts them.
 */
public class Page$$Parcelable
    implements Parcelable, ParcelWrapper<Page>
{

  /**
   * The wrapped page that getParcel hands back.
   */
  private Page page;

  public Page$$Parcelable(Page page) {
    this.page = page;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(page, parcel, flags, new IdentityCollection());
  }

  public static void write(Page page, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(page);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(page));
      // Null sends only -1. Otherwise the marker 1 precedes the value, so page id 12 writes 1 and
      // then 12, and an id of -1 is still sent intact after its marker.
      if (page.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(page.id.intValue());
      }
      parcel.writeString(page.title);
      parcel.writeString(page.slug);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Page getParcel() {
    return page;
  }

  public static final Parcelable.Creator<Page$$Parcelable> CREATOR = new Parcelable.Creator<Page$$Parcelable>() {
    @Override
    public Page$$Parcelable createFromParcel(Parcel parcel) {
      return new Page$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Page$$Parcelable[] newArray(int size) {
      return new Page$$Parcelable[size];
    }
  };

  public static Page read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the page already built in this parcel. One still reserved stops the
    // read with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Page) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    Page page = new Page();
    identityMap.put(reservationId, page);
    // A negative marker means null and no value int to read. Any other marker means the next int
    // is the id.
    int idMarker = parcel.readInt();
    page.id = idMarker < 0
        ? null : Integer.valueOf(parcel.readInt());
    page.title = parcel.readString();
    page.slug = parcel.readString();
    identityMap.put(identity, page);
    return page;
  }
}

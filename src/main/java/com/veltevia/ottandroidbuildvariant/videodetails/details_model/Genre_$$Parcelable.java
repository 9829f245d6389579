/*
 * Moves a Genre_ through an Android Parcel as an identity int, an optional id, the name and the
 * slug. The static write and read can be called with a shared IdentityCollection when a genre sits
 * inside another record. writeToParcel and CREATOR.createFromParcel each start one empty. The two
 * methods must agree on field order and on the id's marker form, or name and slug are read from
 * the wrong ints.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Genre_ through a Parcel. read takes the fields in the order write puts them.
 */
public class Genre_$$Parcelable
    implements Parcelable, ParcelWrapper<Genre_>
{

  private Genre_ genre;

  public Genre_$$Parcelable(Genre_ genre) {
    this.genre = genre;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(genre, parcel, flags, new IdentityCollection());
  }

  public static void write(Genre_ genre, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(genre);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(genre));
      // The nullable id is preceded by a marker int: -1 for null, or 1 followed by the value. No
      // id value can serve as its own null sign because -1 may be a real id. For example, id 7
      // writes 1 and then 7.
      if (genre.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(genre.id.intValue());
      }
      parcel.writeString(genre.name);
      parcel.writeString(genre.slug);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Genre_ getParcel() {
    return genre;
  }

  public static final Parcelable.Creator<Genre_$$Parcelable> CREATOR = new Parcelable.Creator<Genre_$$Parcelable>() {
    @Override
    public Genre_$$Parcelable createFromParcel(Parcel parcel) {
      return new Genre_$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Genre_$$Parcelable[] newArray(int size) {
      return new Genre_$$Parcelable[size];
    }
  };

  public static Genre_ read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A repeated identity returns the genre already rebuilt, and a still-reserved one throws
    // instead.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Genre_) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    Genre_ genre = new Genre_();
    identityMap.put(reservationId, genre);
    // A negative marker means no id value follows. Reading one anyway would pull name and slug one
    // int out of place.
    int idMarker = parcel.readInt();
    genre.id = idMarker < 0
        ? null : Integer.valueOf(parcel.readInt());
    genre.name = parcel.readString();
    genre.slug = parcel.readString();
    identityMap.put(identity, genre);
    return genre;
  }
}

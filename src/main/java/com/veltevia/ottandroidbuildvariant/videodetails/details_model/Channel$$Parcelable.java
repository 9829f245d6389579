/*
 * Writes a Channel into a Parcel and rebuilds it, using an IdentityCollection so that an instance
 * already written in the same pass is sent as its id alone. A full entry is the new id followed by
 * eleven values in a fixed order: nine strings and two booleans encoded as ints. read consumes
 * them in exactly that order, so write and read must change together.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Channel$$Parcelable
    implements Parcelable, ParcelWrapper<Channel>
{

  private Channel channel;

  public Channel$$Parcelable(Channel channel) {
    this.channel = channel;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write starts a fresh identity map, so ids are only meaningful within one
    // pass.
    write(channel, parcel, flags, new IdentityCollection());
  }

  public static void write(Channel channel, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(channel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(channel));
      parcel.writeString(channel.getServer());
      parcel.writeString(channel.getSymbol());
      parcel.writeString(channel.getName());
      parcel.writeString(channel.getYoutubeId());
      parcel.writeString(channel.getMpegdash());
      // Booleans go out as 1 or 0; read treats only 1 as true, so any other int comes back false.
      parcel.writeInt(channel.isShowNotification() ? 1 : 0);
      parcel.writeInt(channel.isPremium() ? 1 : 0);
      parcel.writeString(channel.getSlug());
      parcel.writeString(channel.getMainUrl());
      parcel.writeString(channel.getHls());
      parcel.writeString(channel.getBongoId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Channel getParcel() {
    return channel;
  }

  public static final Creator<Channel$$Parcelable> CREATOR = new Creator<Channel$$Parcelable>() {

    @Override
    public Channel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Channel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Channel$$Parcelable[] newArray(int size) {
      return new Channel$$Parcelable[size];
    }
  };

  public static Channel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Channel)identityMap.get(identity);
    }
    // The instance is registered under a reserved id while its fields are read. Reaching that id
    // again during the read raises the exception above.
    int reservedIdentity = identityMap.reserve();
    Channel channel = new Channel();
    identityMap.put(reservedIdentity, channel);
    channel.setServer(parcel .readString());
    channel.setSymbol(parcel .readString());
    channel.setName(parcel .readString());
    channel.setYoutubeId(parcel .readString());
    channel.setMpegdash(parcel .readString());
    boolean showNotification = parcel .readInt() == 1;
    // Channel has no setter for showNotification, so the public field is assigned directly.
    channel.showNotification = showNotification;
    boolean premium = parcel .readInt() == 1;
    channel.setPremium(premium);
    channel.setSlug(parcel .readString());
    channel.setMainUrl(parcel .readString());
    channel.setHls(parcel .readString());
    channel.setBongoId(parcel .readString());
    // Registering under the id read from the parcel lets later references in the same pass return
    // this instance.
    identityMap.put(identity, channel);
    return channel;
  }
}

/*
 * The wrapper holds one ChannelSelector; writeToParcel and CREATOR each start a fresh
 * IdentityCollection, which write and read share with Channel$$Parcelable for nested channels. The
 * collection maps each instance to an integer key, so an object met a second time in one parcel is
 * sent as its key and read back as the same instance.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a ChannelSelector through a Parcel. read takes the fields in the order write puts them.
 */
public class ChannelSelector$$Parcelable
    implements Parcelable, ParcelWrapper<ChannelSelector>
{

  private ChannelSelector channelSelector;

  public ChannelSelector$$Parcelable(ChannelSelector channelSelector) {
    this.channelSelector = channelSelector;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(channelSelector, parcel, flags, new IdentityCollection());
  }

  public static void write(ChannelSelector channelSelector, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(channelSelector);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put returns the new key, written first so read can register the instance under it.
      parcel.writeInt(identityMap.put(channelSelector));
      if (channelSelector.id == null) {
        // -1 marks a null id; otherwise 1 precedes the value, so read checks the sign before
        // reading more.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(channelSelector.id.intValue());
      }
      parcel.writeString(channelSelector.title);
      parcel.writeString(channelSelector.slug);
      if (channelSelector.channels == null) {
        parcel.writeInt(-1);
      } else {
        // The size doubles as the null marker: -1 for no list, 0 for an empty list.
        parcel.writeInt(channelSelector.channels.size());
        for (Channel channel : channelSelector.channels) {
          Channel$$Parcelable.write(channel, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ChannelSelector getParcel() {
    return channelSelector;
  }

  public static final Parcelable.Creator<ChannelSelector$$Parcelable> CREATOR = new Parcelable.Creator<ChannelSelector$$Parcelable>() {
    @Override
    public ChannelSelector$$Parcelable createFromParcel(Parcel parcel) {
      return new ChannelSelector$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ChannelSelector$$Parcelable[] newArray(int size) {
      return new ChannelSelector$$Parcelable[size];
    }
  };

  public static ChannelSelector read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the instance already built; a key that is still only reserved means the
    // object is being read inside itself.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ChannelSelector) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    ChannelSelector channelSelector = new ChannelSelector();
    identityMap.put(reservationId, channelSelector);
    int idMarker = parcel.readInt();
    // A negative marker means null, and no value follows it.
    channelSelector.id = idMarker < 0
        ? null : Integer.valueOf(parcel.readInt());
    channelSelector.title = parcel.readString();
    channelSelector.slug = parcel.readString();
    int channelsSize = parcel.readInt();
    java.util.ArrayList<Channel> channelsList = null;
    // -1 reads back as a null list and 0 as an empty one, mirroring write.
    if (channelsSize >= 0) {
      channelsList = new java.util.ArrayList<Channel>(channelsSize);
      for (int i = 0; i < channelsSize; i++) {
        channelsList.add(Channel$$Parcelable.read(parcel, identityMap));
      }
    }
    channelSelector.channels = channelsList;
    // The object is also filed under the key from the stream, so later references to that key
    // return this instance.
    identityMap.put(identity, channelSelector);
    return channelSelector;
  }
}

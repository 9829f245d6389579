/*
 * Parcelable creator that rebuilds a zzdb from a parcel written as tagged fields. It walks each
 * field header up to the declared end and fills locals by field id, keeping defaults for absent
 * fields.
 */
package cast.internal.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.zzae;
import com.google.android.gms.internal.cast.zzdb;

import common.internal.parcel.ParcelReader;

public final class DeviceStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Locals start at zero, false or null, so any field missing from the parcel reaches the
        // constructor with these defaults.
        double doubleField8 = 0;
        ApplicationMetadata metadata = null;
        zzae parcelableField7 = null;
        double doubleField2 = 0;
        // Reads the object header and returns the end position that bounds the field loop below.
        int end = ParcelReader.validateHeader(parcel);
        boolean booleanField3 = false;
        int intField4 = 0;
        int intField6 = 0;
        // Field ids can come in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // There is no field id 1 here, so an id-1 field falls through to the skip like any
            // other unknown id.
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    doubleField2 = ParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 3: {
                    booleanField3 = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    intField4 = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    intField6 = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    metadata = ParcelReader.createParcelable(parcel, header, ApplicationMetadata.CREATOR);
                    continue;
                }
                case 7: {
                    parcelableField7 = ParcelReader.createParcelable(parcel, header, zzae.CREATOR);
                    continue;
                }
                case 8: {
                    doubleField8 = ParcelReader.readDouble(parcel, header);
                    continue;
                }
            }
            // Reached only when no case matched, since every case continues; the unknown field's
            // payload is skipped so the next header is read at the right offset.
            ParcelReader.skipUnknownField(parcel, header);
        }
        // Checks that reading stopped exactly at the end offset from the header.
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor order differs from field-id order: the id-5 metadata comes before the id-6
        // int.
        return new zzdb(doubleField2, booleanField3, intField4, metadata, intField6, parcelableField7, doubleField8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzdb[size];
    }
}

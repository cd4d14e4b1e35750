/*
 * Reads and writes values on an Android Parcel and groups them into fields, each laid out as a
 * size int, an id int and then the data. beginField records where a field starts and writes a
 * placeholder size, which closeField later overwrites with the real byte count; the last field
 * stays unpatched until closeField is called. On read, skipToField hops from header to header
 * using those sizes. createSubParcel gives nested data a view over the same Parcel and caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends BaseParcel {
    public final String prefix;
    public final int startPosition;
    public final int endPosition;
    public final Parcel parcel;
    /**
     * Maps a field id to the Parcel offset of its size placeholder; a repeated id overwrites the
     * earlier entry.
     */
    public final SparseIntArray positionMap = new SparseIntArray();
    /**
     * Id of the field being written; -1 means none is open, so closeField does nothing.
     */
    public int currentFieldId = -1;
    /**
     * Offset of the next unread field header, advanced by each field's stored size.
     */
    public int readPosition = 0;
    /**
     * Id from the last header skipToField read; -1 before any header is read.
     */
    public int currentFieldKey = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String prefix,
                          ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                          ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A negative length is the null marker that writeByteArray writes.
        if (length < 0) {
            return null;
        } else {
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeBoolean(boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public BaseParcel createSubParcel() {
        // The child starts at the current Parcel position and ends at this parcel's end if no
        // header has been read yet, otherwise at the end of the last field skipped over; its
        // prefix gains two spaces.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                (readPosition == startPosition) ? endPosition : readPosition, prefix + "  ",
                readCache, writeCache, classCache);
    }

    @Override
    public boolean skipToField(int id) {
        // Fields are stored as (size, id, data); walk them until the requested id is reached.
        while (readPosition < endPosition) {
            if (currentFieldKey == id) {
                return true;
            }
            // Ids are compared as decimal strings, so key 5 against target 12 gives "5" > "12" and
            // the search stops with false.
            if (String.valueOf(currentFieldKey).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            // The stored size includes the 8-byte header, so adding it to the header's offset
            // lands on the next header.
            parcel.setDataPosition(readPosition);
            final int fieldSize = parcel.readInt();
            currentFieldKey = parcel.readInt();
            readPosition += fieldSize;
        }
        return currentFieldKey == id;
    }

    @Override
    public void beginField(int id) {
        // The previous field's size is patched before a new field starts.
        closeField();
        currentFieldId = id;
        positionMap.put(id, parcel.dataPosition());
        // size placeholder, patched in closeField
        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    @Override
    public void closeField() {
        if (currentFieldId >= 0) {
            int currentPosition = parcel.dataPosition();
            final int position = positionMap.get(currentFieldId);
            parcel.setDataPosition(position);
            // Size counts from the placeholder: a header at 100 with data ending at 120 stores 20.
            parcel.writeInt(currentPosition - position);
            parcel.setDataPosition(currentPosition);
        }
    }

}

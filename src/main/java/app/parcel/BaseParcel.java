/*
 * Abstract base for parcels that read and write typed values field by field. Subclasses supply the
 * primitive reads and writes, createSubParcel for nested content, and beginField, skipToField and
 * closeField to frame each field by its id. The constructor stores the three maps as given rather
 * than copying them, so parcels built with the same maps share one set of caches.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the versioned parcels: keeps the three caches and names the read, write and field
 * methods a parcel implements.
 */
public abstract class BaseParcel {
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> classCache;

    public BaseParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                      ArrayMap<String, Class> classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract void writeBoolean(boolean z);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String s);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int i);

    public abstract BaseParcel createSubParcel();

    public abstract boolean skipToField(int id);

    public abstract void beginField(int id);

    public abstract void closeField();
}

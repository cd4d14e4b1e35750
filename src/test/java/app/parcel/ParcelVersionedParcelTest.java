/*
 * Writes id-tagged fields into one Parcel through ParcelVersionedParcel, with a nested sub-parcel
 * under field 4, then rewinds and reads them back with a second reader. skipToField is asked for
 * ids in the order written, including ones never written, and answers true only when that id is
 * found.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void fieldsReadBackByIdSkippingAMissingOneAndInsideASubParcel() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.beginField(1);
        out.writeInt(42);
        out.beginField(3);
        out.writeString("Wankhede");
        out.beginField(4);
        // The sub-parcel numbers its fields from 1 on its own, so its ids never clash with the
        // outer ones.
        BaseParcel outSub = out.createSubParcel();
        outSub.beginField(1);
        outSub.writeBoolean(true);
        outSub.beginField(2);
        outSub.writeString("inner");
        // Closes the sub-parcel's last field before the outer writer moves on to field 5.
        outSub.closeField();
        out.beginField(5);
        out.writeByteArray(new byte[] {7, 8});
        out.closeField();

        // Rewinds the shared Parcel so the new reader starts at the first field written.
        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        assertTrue(in.skipToField(1));
        assertEquals(42, in.readInt());
        // Field 2 was never written, so the answer is false and the reader can still find field 3
        // next.
        assertFalse(in.skipToField(2));
        assertTrue(in.skipToField(3));
        assertEquals("Wankhede", in.readString());
        assertTrue(in.skipToField(4));
        BaseParcel inSub = in.createSubParcel();
        // Sub-field 1 is skipped without being read.
        assertTrue(inSub.skipToField(2));
        assertEquals("inner", inSub.readString());
        // After reading inside the sub-parcel, the outer reader still finds field 5 after it.
        assertTrue(in.skipToField(5));
        assertArrayEquals(new byte[] {7, 8}, in.readByteArray());
        // Asking for an id past the last one written returns false.
        assertFalse(in.skipToField(6));
        parcel.recycle();
    }
}

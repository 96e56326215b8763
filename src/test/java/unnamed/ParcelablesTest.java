/*
 * Robolectric tests that write CacheRequestParcelable, SessionInfo and DrmInitData into an
 * android.os.Parcel and read them back through each class's CREATOR, checking the result field by
 * field. The DrmInitData tests also cover how it orders SchemeData entries by UUID and places the
 * MediaConstants.DEFAULT_UUID entry last. They also check that it rejects two entries with one
 * UUID and that its equality does not depend on input order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /**
     * Under UUID.compareTo, A comes before B, which the ordering tests rely on.
     */
    private static final UUID A = UUID.fromString("10000000-0000-0000-0000-000000000001");
    private static final UUID B = UUID.fromString("20000000-0000-0000-0000-000000000002");

    /**
     * setDataPosition(0) rewinds so the creator reads from the first written byte; recycling in
     * finally returns the parcel even when reading throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Taking ints lets tests write byte values without casts; each one is narrowed to a byte.
     */
    private static DrmInitData.SchemeData scheme(UUID uuid, String mime, int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        return new DrmInitData.SchemeData(uuid, mime, data);
    }

    @Test
    public void cacheRequestReadsBackThroughCreator() {
        // Every field is given a non-default value, so a field that is dropped or read into the
        // wrong place shows up in the assertions.
        CacheRequestParcelable in = new CacheRequestParcelable(true, "cache", 3, new byte[]{1, 2},
                new String[]{"k1", "k2"}, new String[]{"t"}, true, 1234567890123L);
        CacheRequestParcelable out = roundTrip(in, CacheRequestParcelable.CREATOR);
        assertTrue(out.enabled);
        assertEquals("cache", out.name);
        assertEquals(3, out.version);
        assertArrayEquals(new byte[]{1, 2}, out.data);
        assertArrayEquals(new String[]{"k1", "k2"}, out.keys);
        assertArrayEquals(new String[]{"t"}, out.tags);
        assertTrue(out.flag);
        assertEquals(1234567890123L, out.timestamp);
    }

    @Test
    public void sessionInfoReadsBackThroughCreator() {
        // A null access token is included so the round trip is seen to keep a null string as null.
        SessionInfo in = new SessionInfo(new SessionCredential("cred"), "id", null, 99L,
                true, false, "Ann", "http://127.0.0.1/p.png", true);
        SessionInfo out = roundTrip(in, SessionInfo.CREATOR);
        assertEquals("cred", out.getCredential().id);
        assertEquals("id", out.getIdToken());
        assertNull(out.getAccessToken());
        assertEquals(99L, out.getExpiresAt());
        assertTrue(out.getConsented());
        assertFalse(out.remembered);
        assertEquals("Ann", out.getDisplayName());
        assertEquals("http://127.0.0.1/p.png", out.getPhotoUrl());
        assertTrue(out.getEnabled());
    }

    @Test
    public void drmInitDataReadsBackWithItsSchemeData() {
        // Uses the four-argument constructor with true; the three-argument form used by scheme()
        // gives false, as checked for entry 0.
        DrmInitData.SchemeData secure = new DrmInitData.SchemeData(B, "video/mp4", new byte[]{7}, true);
        DrmInitData in = new DrmInitData(scheme(A, "video/mp4", 1, 2), secure);
        DrmInitData out = roundTrip(in, DrmInitData.CREATOR);
        // Equality after the round trip is checked along with the individual fields of both
        // entries.
        assertEquals(in, out);
        assertEquals(2, out.schemeCount);
        assertEquals(A, out.getSchemeData(0).uuid);
        assertArrayEquals(new byte[]{1, 2}, out.getSchemeData(0).data);
        assertFalse(out.getSchemeData(0).requiresSecureDecryption);
        assertTrue(out.getSchemeData(1).requiresSecureDecryption);
    }

    @Test
    public void drmInitDataSortsByUuidWithNilUuidLast() {
        // Given in the order DEFAULT_UUID entry, b, a; the expected result is a, b, then the
        // DEFAULT_UUID entry.
        DrmInitData.SchemeData nil = scheme(MediaConstants.DEFAULT_UUID, "cenc", 0);
        DrmInitData.SchemeData b = scheme(B, "cenc", 2);
        DrmInitData.SchemeData a = scheme(A, "cenc", 1);
        DrmInitData.SchemeData[] given = {nil, b, a};
        DrmInitData init = new DrmInitData(given);
        assertSame(a, init.getSchemeData(0));
        assertSame(b, init.getSchemeData(1));
        assertSame(nil, init.getSchemeData(2));
        assertSame(nil, given[0]); // the varargs array is copied before sorting
        // The List constructor sorts the same way as the varargs one.
        assertSame(a, new DrmInitData(Arrays.asList(b, a)).getSchemeData(0));
        // Two entries with UUID A are rejected even though their MIME types differ; a null MIME
        // type throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new DrmInitData(a, b, scheme(A, "other", 3)));
        assertThrows(NullPointerException.class, () -> new DrmInitData.SchemeData(A, null, new byte[0]));
    }

    @Test
    public void drmInitDataEqualityIgnoresInputOrder() {
        DrmInitData first = new DrmInitData(scheme(A, "cenc", 1), scheme(B, "cenc", 2));
        DrmInitData second = new DrmInitData(scheme(B, "cenc", 2), scheme(A, "cenc", 1));
        // The same entries given in reverse order must compare equal and give equal hash codes.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        // A different data byte, or fewer entries, makes the two unequal.
        assertNotEquals(first, new DrmInitData(scheme(A, "cenc", 1), scheme(B, "cenc", 9)));
        assertNotEquals(first, new DrmInitData(scheme(A, "cenc", 1)));
        // SchemeData equality ignores the secure-decryption flag (false against true here) but
        // does not ignore the MIME type.
        assertEquals(scheme(A, "cenc", 1), new DrmInitData.SchemeData(A, "cenc", new byte[]{1}, true));
        assertNotEquals(scheme(A, "cenc", 1), scheme(A, "webm", 1));
    }
}

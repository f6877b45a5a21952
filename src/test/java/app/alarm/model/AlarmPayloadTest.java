/*
 * Checks that AlarmPayload's Parcelable code writes and reads every field in the same order. It
 * fills each field, writes the payload to a Parcel and reads a copy back through CREATOR. params
 * is left unset and must come back null, which also checks that a null map survives the round
 * trip.
 */
package app.alarm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmPayloadTest {

    @Test
    public void survivesAParcelRoundTrip() {
        AlarmPayload payload = new AlarmPayload();
        // Most fields get distinct values, so a read order that swaps two fields of the same type
        // usually shows up as a mismatch.
        payload.kind = 2;
        payload.title = "bite";
        payload.url = "file:///alarm";
        payload.startTime = 10L;
        payload.endTime = 20L;
        payload.duration = 10L;
        payload.size = 3L;
        payload.length = 4L;
        payload.hash = "ab";
        payload.offset = 5L;
        payload.enabled = true;
        payload.status = "done";
        payload.errorCode = 7;
        payload.retryCount = 1;
        payload.headers = Map.of("k", "v");
        payload.message = "ok";
        payload.priority = 9;
        payload.id = 11L;

        Parcel parcel = Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        // Rewinds the parcel. Without this, createFromParcel would start reading after the written
        // data.
        parcel.setDataPosition(0);
        AlarmPayload copy = AlarmPayload.CREATOR.createFromParcel(parcel);
        // Recycled only after the copy is built, because the copy is read from this parcel.
        parcel.recycle();

        assertEquals(2, copy.kind);
        assertEquals("bite", copy.title);
        assertEquals("file:///alarm", copy.url);
        assertEquals(10L, copy.startTime);
        assertEquals(20L, copy.endTime);
        assertEquals(10L, copy.duration);
        assertEquals(3L, copy.size);
        assertEquals(4L, copy.length);
        assertEquals("ab", copy.hash);
        assertEquals(5L, copy.offset);
        assertTrue(copy.enabled);
        assertEquals("done", copy.status);
        assertEquals(7, copy.errorCode);
        assertEquals(1, copy.retryCount);
        // Compares by map equality, so the copy may be any Map instance holding the same entry.
        assertEquals(Map.of("k", "v"), copy.headers);
        assertNull(copy.params);
        assertEquals("ok", copy.message);
        assertEquals(9, copy.priority);
        assertEquals(11L, copy.id);
    }
}

/*
 * Checks the ads config stores and DayFrequency under Robolectric, with AppHolder initialised on
 * the test Application before each test. The frequency cases write raw entries into the adsConfig
 * preferences and read them back through DayFrequency.
 */
package app.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import sdk.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class AdsConfigStoreTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // The same preference file the frequency test writes its raw entries into.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("adsConfig", Context.MODE_PRIVATE);
    }

    @Test
    public void storesSaveAndLoad() {
        SharedPrefsStore shared = new SharedPrefsStore();
        // SharedPrefsStore refuses a null value and reads a missing key as an empty string.
        assertFalse(shared.save("a", null));
        assertEquals("", shared.load("a"));
        assertTrue(shared.save("a", "1"));
        assertEquals("1", shared.load("a"));

        StrictPrefsStore strict = new StrictPrefsStore();
        // StrictPrefsStore refuses an empty value and reads a missing key as null.
        assertFalse(strict.save("b", ""));
        assertNull(strict.load("b"));
        assertTrue(strict.save("b", "2"));
        assertEquals("2", strict.load("b"));

        assertFalse(SdkConfigStore.saveConfig("c", null));
    }

    @Test
    public void dayFrequencyHitsWithinItsWindowOnly() {
        long now = System.currentTimeMillis();
        // The entry holds a timestamp and a count, separated by a comma; a fresh entry with count
        // 3 hits for limit 3, but not for 4 or 0.
        prefs.edit().putString("dayT_feed", now + ",3").commit();
        assertTrue(new DayFrequency("feed", 3).isHit());
        assertFalse(new DayFrequency("feed", 4).isHit());
        assertFalse(new DayFrequency("feed", 0).isHit());

        // An entry six days old falls outside the window, and a non-numeric count never hits.
        prefs.edit().putString("dayT_feed", (now - TimeUnit.DAYS.toMillis(6)) + ",3").commit();
        assertFalse(new DayFrequency("feed", 3).isHit());
        prefs.edit().putString("dayT_feed", now + ",x").commit();
        assertFalse(new DayFrequency("feed", 1).isHit());
    }
}

/*
 * Checks NativeSource's JSON parsing and Parcel round-trip, and which device id NativeAdInfo
 * picks. fromJson maps snake_case keys such as app_name and dp_start onto camelCase fields, and
 * returns null for empty text or a JSON array. After parceling, title, deep link, the string
 * arrays and sld come back, but code reads 0, so code is not written to the Parcel. NativeAdInfo
 * prefers DeviceIdHelper.advertisingId over ANDROID_ID once it is set.
 */
package com.pribefen.android.adx.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.DeviceIdHelper;
import sdk.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class NativeModelTest {

    @After
    public void tearDown() {
        // advertisingId is static, so it is cleared to keep the value set in the second test from
        // reaching other tests.
        DeviceIdHelper.advertisingId = null;
    }

    @Test
    public void fromJsonMapsSnakeCaseKeysSurvivesParcelAndRefusesEmptyOrBrokenPayloads() {
        NativeSource source = NativeSource.fromJson("{\"code\":3,\"title\":\"T\",\"app_name\":\"App\","
                + "\"deep_link\":\"dl://x\",\"dp_start\":[\"u1\",\"u2\"],\"video_close\":[\"c\"],\"sld\":{}}");
        assertEquals(3, source.code);
        assertEquals("App", source.appName);
        assertEquals("dl://x", source.deepLink);

        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before the copy is read.
        parcel.setDataPosition(0);
        NativeSource copy = NativeSource.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("T", copy.title);
        assertEquals("dl://x", copy.deepLink);
        assertArrayEquals(new String[]{"u1", "u2"}, copy.dpStart);
        assertArrayEquals(new String[]{"c"}, copy.videoClose);
        assertNotNull(copy.sld);
        assertEquals(0, copy.code);

        assertNull(NativeSource.fromJson(""));
        assertNull(NativeSource.fromJson("[1]"));
    }

    @Test
    public void nativeAdInfoTakesTheAdvertisingIdOverAndroidId() {
        AppHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // Gives ANDROID_ID a known value, which NativeAdInfo must return while no advertising id
        // is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        assertEquals("android-1", new NativeAdInfo(null, null, false).deviceId);
        DeviceIdHelper.advertisingId = "ad-id";
        assertEquals("ad-id", new NativeAdInfo(null, null, false).deviceId);
    }
}

package com.pribefen.android.adx.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.provider.Settings;

import com.pribefen.android.model.AdConfig;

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
        AdConfig.getInstance().posId = null;
        DeviceIdHelper.advertisingId = null;
    }

    @Test
    public void fromJsonMapsSnakeCaseKeysAndSurvivesParcel() {
        NativeSource source = NativeSource.fromJson("{\"code\":3,\"title\":\"T\",\"app_name\":\"App\","
                + "\"deep_link\":\"dl://x\",\"dp_start\":[\"u1\",\"u2\"],\"video_close\":[\"c\"],\"sld\":{}}");
        assertEquals(3, source.code);
        assertEquals("App", source.appName);
        assertEquals("dl://x", source.deepLink);

        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NativeSource copy = NativeSource.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("T", copy.title);
        assertEquals("dl://x", copy.deepLink);
        assertArrayEquals(new String[]{"u1", "u2"}, copy.dpStart);
        assertArrayEquals(new String[]{"c"}, copy.videoClose);
        assertNotNull(copy.sld);
        assertEquals(0, copy.code);
    }

    @Test
    public void fromJsonGivesNullForEmptyOrBrokenPayload() {
        assertNull(NativeSource.fromJson(""));
        assertNull(NativeSource.fromJson("[1]"));
    }

    @Test
    public void nativeAdInfoFlattensSourceConfigAndDeviceId() {
        AppHolder.getInstance().init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        AdConfig.getInstance().posId = "pos-9";
        NativeSourceNew source = new NativeSourceNew();
        source.title = "T";
        source.nativeAd = new NativeSourceNew.NativeAd();
        source.nativeAd.appName = "App";
        source.nativeAd.media = new NativeSourceNew.Media();
        source.nativeAd.media.type = 1;
        source.nativeAd.media.image = new NativeSourceNew.Image();
        source.nativeAd.media.image.urls = new String[]{"i1", "i2"};
        source.nativeAd.media.image.width = 300;
        source.nativeAd.monitor = new NativeSourceNew.Monitor();
        source.nativeAd.monitor.exposeUrls = new String[]{"e1", "e2"};

        NativeAdInfo info = new NativeAdInfo(source, null, true);
        assertEquals("App", info.appName);
        assertEquals("图片", info.mediaType);
        assertEquals("i1", info.mediaUrl);
        assertEquals(300, info.mediaWidth);
        assertEquals("e1,e2", info.exposeMonitorUrls);
        assertNull(info.downloadStartUrl);
        assertEquals("pos-9", info.configPosId);
        assertEquals("android-1", info.deviceId);

        DeviceIdHelper.advertisingId = "ad-id";
        assertEquals("ad-id", new NativeAdInfo(null, null, false).deviceId);
    }
}

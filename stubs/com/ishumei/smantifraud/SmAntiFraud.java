// Stand-in for the Shumei device-fingerprint SDK (outside SDK, not served): create() makes a
// device id for this install, kept in its preferences, and hands it to the server-id callback.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {
    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errCode);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public String getOrganization() { return organization; }
        public void setOrganization(String organization) { this.organization = organization; }
        public String getAppId() { return appId; }
        public void setAppId(String appId) { this.appId = appId; }
        public String getPublicKey() { return publicKey; }
        public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
        public Set<String> getNotCollect() { return notCollect; }
        public void setNotCollect(Set<String> notCollect) { this.notCollect = notCollect; }
    }

    private static IServerSmidCallback callback;
    private static String deviceId;

    public static void registerServerIdCallback(IServerSmidCallback cb) {
        callback = cb;
    }

    /** Fails (error 1) without an organization; else makes the id and reports it. */
    public static synchronized boolean create(Context context, SmOption option) {
        if (option == null || option.getOrganization() == null || option.getOrganization().isEmpty()) {
            if (callback != null) callback.onError(1);
            return false;
        }
        // appId, publicKey and notCollect are never read and nothing is collected or sent; the
        // real SDK gets its device id back from its servers, while this stub makes a random one
        // locally.
        SharedPreferences sp = context.getSharedPreferences("shumei_stub", Context.MODE_PRIVATE);
        deviceId = sp.getString("box_id", null);
        if (deviceId == null) {
            deviceId = "BX" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("box_id", deviceId).apply();
        }
        if (callback != null) callback.onSuccess(deviceId);
        return true;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}

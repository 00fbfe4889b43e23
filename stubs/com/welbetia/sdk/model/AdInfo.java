// Stand-in for the welbetia ad SDK's ad model, filled from the ad's JSON (Gson): the SDK can't be had.
package com.welbetia.sdk.model;

public class AdInfo {
    private int adTemp;
    private AddC addC;
    private String title;
    private String desc;
    private String appName;
    private String appIcon;
    private String imageUrl;
    private String videoUrl;
    private String downloadUrl;

    /** The template id that picks the ad's layout. */
    public int getAdTemp() {
        return adTemp;
    }

    public AddC getAddC() {
        return addC;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /** What a click on the ad does. */
    public static class AddC {
        private int type;

        public int getType() {
            return type;
        }
    }
}

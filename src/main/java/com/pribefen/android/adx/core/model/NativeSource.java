/*
 * Holds one native ad response as parsed from JSON by Gson and lets it travel between Android
 * components as a Parcelable. fromJson builds an instance from a JSON string, isSuccess reads the
 * response code, and copyFrom copies a subset of fields from another instance. writeToParcel and
 * readFromParcel move fields through a Parcel in one fixed sequence that both methods must share.
 * The CREATOR and the Parcel constructor route unparcelling through readFromParcel.
 */
package com.pribefen.android.adx.core.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import logging.ExceptionLogger;

/**
 * Marked deprecated; NativeAdInfo builds from NativeSourceNew instead.
 */
@Deprecated
public class NativeSource implements Parcelable {

    /**
     * Gson sets each field from the JSON key named in its SerializedName annotation, so Java field
     * names can change freely but the annotation strings must match the response keys; a key
     * missing from the JSON leaves its field at null or 0.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("title")
    public String title;
    @SerializedName("app_permission_url")
    public String appPermissionUrl;
    /**
     * Keys holding JSON arrays map to String[] fields; an absent key leaves the array null, not
     * empty.
     */
    @SerializedName("dp_start")
    public String[] dpStart;
    @SerializedName("dp_succ")
    public String[] dpSucc;
    @SerializedName("dp_installed")
    public String[] dpInstalled;
    @SerializedName("dp_uninstalled")
    public String[] dpUninstalled;
    @SerializedName("creative_type")
    public String creativeType;
    @SerializedName("srcUrls")
    public String[] srcUrls;
    @SerializedName("privacy_agreement")
    public String privacyAgreement;
    @SerializedName("app_intro_url")
    public String appIntroUrl;
    @SerializedName("req_id")
    public String reqId;
    @SerializedName("ader_id")
    public String aderId;
    @SerializedName("content")
    public String content;
    @SerializedName("app_ver")
    public String appVer;
    @SerializedName("dn_start")
    public String[] dnStart;
    @SerializedName("dn_inst_start")
    public String[] dnInstStart;
    @SerializedName("dp_fail")
    public String[] dpFail;
    @SerializedName("monitorUrl")
    public String[] monitorUrl;
    /**
     * Width and height are kept as strings, so callers must parse them before any arithmetic.
     */
    @SerializedName("height")
    public String height;
    @SerializedName("deep_link")
    public String deepLink;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("score")
    public String score;
    @SerializedName("developer")
    public String developer;
    @SerializedName("dn_inst_succ")
    public String[] dnInstSucc;
    @SerializedName("dn_active")
    public String[] dnActive;
    @SerializedName("from_id")
    public String fromId;
    @SerializedName("target_type")
    public String targetType;
    @SerializedName("dUrl")
    public String[] dUrl;
    @SerializedName("cat")
    public String cat;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("app_privacy")
    public String appPrivacy;
    @SerializedName("dn_succ")
    public String[] dnSucc;
    @SerializedName("act_type")
    public String actType;
    @SerializedName("pid")
    public String pid;
    @SerializedName("width")
    public String width;
    @SerializedName("from_logo")
    public String fromLogo;
    @SerializedName("from")
    public String from;
    @SerializedName("action_text")
    public String actionText;
    @SerializedName("app_intro")
    public String appIntro;
    @SerializedName("icon")
    public String icon;
    @SerializedName("icon_title")
    public String iconTitle;
    @SerializedName("ecpm")
    public String ecpm;
    @SerializedName("eKey")
    public String eKey;
    @SerializedName("intent")
    public String intent;
    @SerializedName("app_size")
    public String appSize;
    @SerializedName("clickUrl")
    public String[] clickUrl;
    @SerializedName("clk_type")
    public String clkType;
    @SerializedName("video_size")
    public String videoSize;
    @SerializedName("video_duration")
    public String videoDuration;
    @SerializedName("video_cover")
    public String videoCover;
    @SerializedName("video_endcover")
    public String videoEndcover;
    @SerializedName("video_keep_time")
    public String videoKeepTime;
    @SerializedName("video_preload_time")
    public String videoPreloadTime;
    @SerializedName("video_start")
    public String[] videoStart;
    @SerializedName("video_one_quarter")
    public String[] videoOneQuarter;
    @SerializedName("video_one_half")
    public String[] videoOneHalf;
    @SerializedName("video_three_quarter")
    public String[] videoThreeQuarter;
    @SerializedName("video_complete")
    public String[] videoComplete;
    @SerializedName("video_close")
    public String[] videoClose;
    @SerializedName("wurl")
    public String[] wurl;
    @SerializedName("merchant")
    public String merchant;
    /**
     * The only nested object, parsed into ActionType, and the only field written and read as a
     * Parcelable rather than as a string or string array.
     */
    @SerializedName("sld")
    public ActionType sld;
    @SerializedName("wx_username")
    public String wxUsername;
    @SerializedName("wx_path")
    public String wxPath;

    /**
     * Returns null for a null or empty string and for any exception thrown while parsing; the
     * exception is logged with a fixed message prefix rather than rethrown, so callers only see
     * the null.
     */
    public static NativeSource fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A new Gson instance with default settings is built on every call.
            return new GsonBuilder().create().fromJson(json, NativeSource.class);
        } catch (Exception e) {
            ExceptionLogger.log(e, new StringBuilder("getNativeSource error "));
        }
        return null;
    }

    /**
     * Success means code equals 0; because code defaults to 0, JSON without a code key also counts
     * as success.
     */
    public boolean isSuccess() {
        return this.code == 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<NativeSource> CREATOR = new Creator<NativeSource>() {
        public NativeSource createFromParcel(Parcel in) {
            return new NativeSource(in);
        }

        public NativeSource[] newArray(int size) {
            return new NativeSource[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a line here without the same change there shifts every later read onto the wrong value.
     * createStringArray gives back null for an array that was written as null.
     */
    public void readFromParcel(Parcel in) {
        this.title = in.readString();
        this.appPermissionUrl = in.readString();
        this.dpStart = in.createStringArray();
        this.dpSucc = in.createStringArray();
        this.dpInstalled = in.createStringArray();
        this.dpUninstalled = in.createStringArray();
        this.creativeType = in.readString();
        this.srcUrls = in.createStringArray();
        this.privacyAgreement = in.readString();
        this.appIntroUrl = in.readString();
        this.reqId = in.readString();
        this.aderId = in.readString();
        this.content = in.readString();
        this.appVer = in.readString();
        this.dnStart = in.createStringArray();
        this.dnInstStart = in.createStringArray();
        this.dpFail = in.createStringArray();
        this.monitorUrl = in.createStringArray();
        this.height = in.readString();
        this.deepLink = in.readString();
        this.appName = in.readString();
        this.score = in.readString();
        this.developer = in.readString();
        this.dnInstSucc = in.createStringArray();
        this.dnActive = in.createStringArray();
        this.fromId = in.readString();
        this.targetType = in.readString();
        this.dUrl = in.createStringArray();
        this.cat = in.readString();
        this.packageName = in.readString();
        this.appPrivacy = in.readString();
        this.dnSucc = in.createStringArray();
        this.actType = in.readString();
        this.pid = in.readString();
        this.width = in.readString();
        this.fromLogo = in.readString();
        this.from = in.readString();
        this.actionText = in.readString();
        this.appIntro = in.readString();
        this.icon = in.readString();
        this.iconTitle = in.readString();
        this.ecpm = in.readString();
        this.eKey = in.readString();
        this.intent = in.readString();
        this.appSize = in.readString();
        this.clickUrl = in.createStringArray();
        this.clkType = in.readString();
        this.videoSize = in.readString();
        this.videoDuration = in.readString();
        this.videoCover = in.readString();
        this.videoEndcover = in.readString();
        this.videoKeepTime = in.readString();
        this.videoPreloadTime = in.readString();
        this.wurl = in.createStringArray();
        this.merchant = in.readString();
        // The ActionType class loader is passed so the nested Parcelable's class can be resolved
        // while reading.
        this.sld = in.readParcelable(ActionType.class.getClassLoader());
        this.wxUsername = in.readString();
        this.wxPath = in.readString();
        this.videoStart = in.createStringArray();
        this.videoOneQuarter = in.createStringArray();
        this.videoOneHalf = in.createStringArray();
        this.videoComplete = in.createStringArray();
        this.videoClose = in.createStringArray();
    }

    /**
     * Overwrites this object's fields with data's values, nulls included; array fields such as
     * srcUrls and dUrl are assigned by reference, so both objects then share the same array
     * instances. A null argument throws NullPointerException at the first assignment.
     */
    public void copyFrom(NativeSource data) {
        this.code = data.code;
        this.msg = data.msg;
        this.title = data.title;
        this.creativeType = data.creativeType;
        this.srcUrls = data.srcUrls;
        this.appIntroUrl = data.appIntroUrl;
        this.reqId = data.reqId;
        this.aderId = data.aderId;
        this.content = data.content;
        this.appVer = data.appVer;
        this.height = data.height;
        this.deepLink = data.deepLink;
        this.appName = data.appName;
        this.score = data.score;
        this.developer = data.developer;
        this.fromId = data.fromId;
        this.targetType = data.targetType;
        this.dUrl = data.dUrl;
        this.cat = data.cat;
        this.packageName = data.packageName;
        this.appPrivacy = data.appPrivacy;
        this.actType = data.actType;
        this.pid = data.pid;
        this.width = data.width;
        this.fromLogo = data.fromLogo;
        this.from = data.from;
        this.actionText = data.actionText;
        this.appIntro = data.appIntro;
        this.icon = data.icon;
        this.iconTitle = data.iconTitle;
        this.ecpm = data.ecpm;
        this.eKey = data.eKey;
        this.intent = data.intent;
        this.appSize = data.appSize;
        this.clkType = data.clkType;
        this.videoSize = data.videoSize;
        this.videoDuration = data.videoDuration;
        this.videoCover = data.videoCover;
        this.videoEndcover = data.videoEndcover;
        this.videoKeepTime = data.videoKeepTime;
        this.merchant = data.merchant;
        this.sld = data.sld;
        this.wxUsername = data.wxUsername;
        this.wxPath = data.wxPath;
    }

    /**
     * Returns 0 because the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed sequence readFromParcel expects; flags is passed on only to the
     * nested ActionType. Null strings and null arrays are written with markers that the matching
     * read calls turn back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.appPermissionUrl);
        dest.writeStringArray(this.dpStart);
        dest.writeStringArray(this.dpSucc);
        dest.writeStringArray(this.dpInstalled);
        dest.writeStringArray(this.dpUninstalled);
        dest.writeString(this.creativeType);
        dest.writeStringArray(this.srcUrls);
        dest.writeString(this.privacyAgreement);
        dest.writeString(this.appIntroUrl);
        dest.writeString(this.reqId);
        dest.writeString(this.aderId);
        dest.writeString(this.content);
        dest.writeString(this.appVer);
        dest.writeStringArray(this.dnStart);
        dest.writeStringArray(this.dnInstStart);
        dest.writeStringArray(this.dpFail);
        dest.writeStringArray(this.monitorUrl);
        dest.writeString(this.height);
        dest.writeString(this.deepLink);
        dest.writeString(this.appName);
        dest.writeString(this.score);
        dest.writeString(this.developer);
        dest.writeStringArray(this.dnInstSucc);
        dest.writeStringArray(this.dnActive);
        dest.writeString(this.fromId);
        dest.writeString(this.targetType);
        dest.writeStringArray(this.dUrl);
        dest.writeString(this.cat);
        dest.writeString(this.packageName);
        dest.writeString(this.appPrivacy);
        dest.writeStringArray(this.dnSucc);
        dest.writeString(this.actType);
        dest.writeString(this.pid);
        dest.writeString(this.width);
        dest.writeString(this.fromLogo);
        dest.writeString(this.from);
        dest.writeString(this.actionText);
        dest.writeString(this.appIntro);
        dest.writeString(this.icon);
        dest.writeString(this.iconTitle);
        dest.writeString(this.ecpm);
        dest.writeString(this.eKey);
        dest.writeString(this.intent);
        dest.writeString(this.appSize);
        dest.writeStringArray(this.clickUrl);
        dest.writeString(this.clkType);
        dest.writeString(this.videoSize);
        dest.writeString(this.videoDuration);
        dest.writeString(this.videoCover);
        dest.writeString(this.videoEndcover);
        dest.writeString(this.videoKeepTime);
        dest.writeString(this.videoPreloadTime);
        dest.writeStringArray(this.wurl);
        dest.writeString(this.merchant);
        dest.writeParcelable(this.sld, flags);
        dest.writeString(this.wxUsername);
        dest.writeString(this.wxPath);
        dest.writeStringArray(this.videoStart);
        dest.writeStringArray(this.videoOneQuarter);
        dest.writeStringArray(this.videoOneHalf);
        dest.writeStringArray(this.videoComplete);
        dest.writeStringArray(this.videoClose);
    }

    /**
     * Fills a new instance entirely from the parcel; this is the path CREATOR takes.
     */
    public NativeSource(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * No-argument constructor, which Gson uses to create instances before filling fields from
     * JSON.
     */
    public NativeSource() {
    }

}

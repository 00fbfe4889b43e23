// Stand-in for the pribefen ad SDK's ad action type (NativeSource.sld), parcelled with NativeSource.
package com.pribefen.android.adx.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告动作类型(NativeSource.sld), 随 NativeSource 一起序列化.
 */
public class ActionType implements Parcelable {

    public static final Creator<ActionType> CREATOR = new Creator<ActionType>() {
        public ActionType createFromParcel(Parcel in) {
            return new ActionType();
        }

        public ActionType[] newArray(int size) {
            return new ActionType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

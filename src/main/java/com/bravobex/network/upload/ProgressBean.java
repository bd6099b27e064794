/*
 * Carries a byte count read so far and a total byte count between Android components by writing
 * both as longs to a Parcel and reading them back in the same order.
 */
package com.bravobex.network.upload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title:进度信息
 */
public class ProgressBean implements Parcelable {
    public long readBytes;
    public long totalBytes;

    public ProgressBean(long readBytes, long totalBytes) {
        this.readBytes = readBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.readBytes);
        dest.writeLong(this.totalBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads readBytes before totalBytes, matching writeToParcel; reordering either side would
     * silently swap the two values.
     */
    public ProgressBean(Parcel in) {
        this.readBytes = in.readLong();
        this.totalBytes = in.readLong();
    }

    public static final Creator<ProgressBean> CREATOR = new Creator<ProgressBean>() {
        @Override
        public ProgressBean createFromParcel(Parcel source) {
            return new ProgressBean(source);
        }

        @Override
        public ProgressBean[] newArray(int size) {
            return new ProgressBean[size];
        }
    };
}

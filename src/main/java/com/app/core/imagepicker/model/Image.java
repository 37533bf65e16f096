/*
 * Carries one picked image between screens as a Parcelable, so lists of it can travel in Intent
 * extras such as the picker's result. The Parcel constructor and CREATOR rebuild an Image from
 * exactly the fields that writeToParcel wrote.
 */
package com.app.core.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image: its file path, file name, size in bytes and, from Android Q on, its content Uri.
 */
public class Image implements Parcelable {

    private String path;
    private String name;
    private long size;
    /**
     * The picker sets this only on Android Q and later, so it stays null on older systems.
     */
    private String androidQPath;

    public Image() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: path, name, size,
     * androidQPath. Changing the order on one side only would shift every later field.
     */
    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        androidQPath = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(androidQPath);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getAndroidQPath() {
        return androidQPath;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }
}

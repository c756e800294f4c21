/*
 * Region entry that forms a tree through its children list and derives a pinyin spelling of its
 * label, plus that spelling's first letter. Both derived values are cached in fields by their
 * getters, so getNamePinYin must run before getFirstLetter can yield a fresh letter. Parcel
 * support writes and reads the five fields in one fixed order.
 */
package com.video.pets.my.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

// 用户编辑个人信息 地区选择

public class LocationBean implements Parcelable {

    private String namePinYin;
    private String firstLetter;
    private String label;
    private String value;
    private List<LocationBean> children;

    public String getFirstLetter() {
        // When namePinYin is still null or empty, the stored firstLetter is returned unchanged,
        // which may be null or a value restored from a parcel.
        if (!TextUtils.isEmpty(namePinYin))
            firstLetter = namePinYin.substring(0, 1);
        return firstLetter;
    }

    public String getNamePinYin() {
        // Recomputed from label on every call with an empty separator, so the syllables run
        // together, and the result overwrites the cached field.
        namePinYin = Pinyin.toPinyin(label, "");
        return namePinYin;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<LocationBean> getChildren() {
        return children;
    }

    public void setChildren(List<LocationBean> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; reordering one side makes label,
        // value and the pinyin fields swap places on read.
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.namePinYin);
        dest.writeString(this.firstLetter);
        dest.writeList(this.children);
    }

    public LocationBean() {
    }

    protected LocationBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.namePinYin = in.readString();
        this.firstLetter = in.readString();
        // A new list is always created before reading, so children is non-null after unparceling
        // even if it was null when written.
        this.children = new ArrayList<>();
        in.readList(this.children, LocationBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}

/*
 * An immutable set of fourteen strings that describe goods for display, parcelable so it can
 * travel in intents and bundles. The fields are written in one fixed order and read back in that
 * same order, which is also the constructor's parameter order. A null field comes back as null.
 */
package com.brilaria.lazyprofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 *  商品扩展信息
 */
@Keep
public final class GoodsExtra implements Parcelable {

    public static final Creator<GoodsExtra> CREATOR = new Creator<GoodsExtra>() {
        @Override
        public GoodsExtra createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the fourteen reads fill the constructor
            // parameters in the order writeToParcel wrote them. A field that is added, removed or
            // moved must be changed here, in the constructor and in writeToParcel together;
            // otherwise every later field shifts into the wrong slot.
            return new GoodsExtra(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public GoodsExtra[] newArray(int size) {
            // The platform calls this to size arrays of this type while unparcelling.
            return new GoodsExtra[size];
        }
    };
    private final String title;
    private final String subTitle;
    private final String desc;
    private final String icon;
    private final String image;
    private final String tag;
    private final String tagColor;
    private final String buttonText;
    private final String buttonColor;
    private final String bgColor;
    private final String textColor;
    private final String link;
    private final String payMode;
    private final String bindGoodsId;

    /**
     * All values are stored as given and none is checked, so any of them may be null.
     */
    public GoodsExtra(String title, String subTitle, String desc, String icon, String image, String tag, String tagColor, String buttonText, String buttonColor, String bgColor, String textColor, String link, String payMode, String bindGoodsId) {
        this.title = title;
        this.subTitle = subTitle;
        this.desc = desc;
        this.icon = icon;
        this.image = image;
        this.tag = tag;
        this.tagColor = tagColor;
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.link = link;
        this.payMode = payMode;
        this.bindGoodsId = bindGoodsId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getImage() {
        return image;
    }

    public final String getTag() {
        return tag;
    }

    public final String getTagColor() {
        return tagColor;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getButtonColor() {
        return buttonColor;
    }

    public final String getBgColor() {
        return bgColor;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final String getLink() {
        return link;
    }

    public final String getPayMode() {
        return payMode;
    }

    public final String getBindGoodsId() {
        return bindGoodsId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel format, title first and bindGoodsId last, and it must match
        // createFromParcel.
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeString(desc);
        parcel.writeString(icon);
        parcel.writeString(image);
        parcel.writeString(tag);
        parcel.writeString(tagColor);
        parcel.writeString(buttonText);
        parcel.writeString(buttonColor);
        parcel.writeString(bgColor);
        parcel.writeString(textColor);
        parcel.writeString(link);
        parcel.writeString(payMode);
        parcel.writeString(bindGoodsId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no flags are set.
        return 0;
    }
}

/*
 * Gson model of one entry of the suggested-apps data. Every field is marked @Expose, which the
 * Gson built by ServiceGenerator requires, since it skips unexposed fields; each field reads the
 * JSON key of the same name.
 */
package com.ce.applock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested app of the suggested-apps file; its id is the app's package name.
 */
public class SuggestedAppModel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }
}

package com.ce.applock.model;

import android.graphics.Bitmap;

/**
 * One row of an app list: an installed app with its lock mark, or an ad row, which has no package
 * name.
 */
public class AppModel {
    private String name;
    private String packageName;
    private Bitmap icon;
    /**
     * Set from the stored locked packages when the row is built.
     */
    private boolean check;
    /**
     * Ad rows carry only this flag; their name, package and icon stay null.
     */
    private boolean adItem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isAdItem() {
        return adItem;
    }

    public void setAdItem(boolean adItem) {
        this.adItem = adItem;
    }
}

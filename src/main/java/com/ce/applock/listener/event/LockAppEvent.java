/*
 * Carries one app's package name, a selection flag and a tab index as a message on the default
 * EventBus. The static post method builds and publishes the event in one step, so callers never
 * touch the bus directly. Subscribers can only read the three values.
 */
package com.ce.applock.listener.event;

import org.greenrobot.eventbus.EventBus;

public class LockAppEvent {

    private String packageName;
    private boolean isSelected;
    private int tabPosition;

    public LockAppEvent(String packageName, boolean isSelected, int tabPosition) {
        this.packageName = packageName;
        this.isSelected = isSelected;
        this.tabPosition = tabPosition;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public static void post(String packageName, boolean isSelected, int tabPosition) {
        EventBus.getDefault().post(new LockAppEvent(packageName, isSelected, tabPosition));
    }
}

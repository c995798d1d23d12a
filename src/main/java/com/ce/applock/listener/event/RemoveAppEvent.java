package com.ce.applock.listener.event;

import org.greenrobot.eventbus.EventBus;

public class RemoveAppEvent {

    private String packageName;
    private int position;

    /**
     * Carries the package unlocked in the locked-apps tab and the list position of its row.
     */
    public RemoveAppEvent(String packageName, int position) {
        this.packageName = packageName;
        this.position = position;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The default EventBus delivers this to every registered fragment, including tabs kept off
     * screen.
     */
    public static void post(String packageName, int position) {
        EventBus.getDefault().post(new RemoveAppEvent(packageName, position));
    }
}

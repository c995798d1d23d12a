/*
 * Robolectric tests of the home screen's three app tabs. Each tab's fragment is found by the tags
 * that the home fragment and its view pager use, an app's row is found by its label, and a click
 * on the row toggles its lock. The assertions check the comma-joined package list in the shared
 * preferences, the lock icon on each row, and that the tabs stay in step with each other.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ce.applock.activities.MainActivity;

import org.junit.Test;

/** Choosing the apps to lock in the three home tabs. */
public class AppsFragmentTest extends AppTestBase {

    private static View tab(MainActivity activity, int position) {
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(
                activity.getString(R.string.home_title) + ",FRAGMENT_TYPE_MENU");
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>. The tests
        // use position 0 for advanced and social apps, 1 for locked apps and 2 for all apps.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .getView();
    }

    /** The row of the tab that shows the app's name, scrolled to the end of the list. */
    private static View row(MainActivity activity, int tab, String name) {
        RecyclerView list = tab(activity, tab).findViewById(R.id.list_apps);
        // Only rows that are laid out are children of the list. Scrolling to the last item and
        // running the looper lays out the end of the list, where the new app is looked for.
        // Children with no appName view are skipped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.appName) != null && name.equals(text(row, R.id.appName))) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed in tab " + tab);
    }

    private static int lockMark(View row) {
        // Locked and unlocked rows are told apart by the drawable resource that the check view's
        // background was created from.
        return shadowOf(row.findViewById(R.id.appCheck).getBackground()).getCreatedFromResId();
    }

    @Test
    public void lockingInAllAppsShowsInLockedAppsAndUnlockingThereRemovesTheRow() {
        install("com.example.chat", "Example Chat");
        MainActivity activity = openMain();
        RecyclerView locked = tab(activity, 1).findViewById(R.id.list_apps);
        assertEquals(0, locked.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab(activity, 1).findViewById(R.id.layout_no_apps_locked).getVisibility());

        click(row(activity, 2, "Example Chat"), R.id.layout_item);
        assertEquals("com.example.chat", prefs.getPackages());
        assertEquals(R.drawable.icon_lock_on, lockMark(row(activity, 2, "Example Chat")));
        locked = tab(activity, 1).findViewById(R.id.list_apps);
        // One locked app gives two items in the locked tab, so the list holds one row besides the
        // app's own. Item 1 has view type 0.
        assertEquals(2, locked.getAdapter().getItemCount());
        assertEquals(0, locked.getAdapter().getItemViewType(1));
        assertEquals(View.GONE, tab(activity, 1).findViewById(R.id.layout_no_apps_locked).getVisibility());

        click(row(activity, 1, "Example Chat"), R.id.layout_item);
        assertEquals("", prefs.getPackages());
        assertEquals(0, locked.getAdapter().getItemCount());
        // The empty-state layout is checked only after 500 ms, which allows it to appear some time
        // after the list empties.
        idleFor(500);
        assertEquals(View.VISIBLE, tab(activity, 1).findViewById(R.id.layout_no_apps_locked).getVisibility());
        assertEquals(R.drawable.icon_lock_off, lockMark(row(activity, 2, "Example Chat")));
    }

    @Test
    public void advancedAndSocialTabRefreshesAndTheStoredListKeepsOtherPackages() {
        install("com.whatsapp", "WhatsApp");
        prefs.setPackages("com.example.gone,com.whatsapp");
        MainActivity activity = openMain();
        RecyclerView chat = tab(activity, 0).findViewById(R.id.list_apps);
        assertEquals(5, chat.getAdapter().getItemCount());
        View whatsApp = row(activity, 0, "WhatsApp");
        assertEquals("Social Apps", text(whatsApp, R.id.text_header));
        assertEquals(R.drawable.icon_lock_on, lockMark(whatsApp));

        click(row(activity, 2, "WhatsApp"), R.id.layout_item);
        // Unlocking from the all-apps tab removes only com.whatsapp. com.example.gone is kept even
        // though no such app is installed.
        assertEquals("com.example.gone", prefs.getPackages());
        assertEquals(R.drawable.icon_lock_off, lockMark(row(activity, 0, "WhatsApp")));

        click(row(activity, 0, "WhatsApp"), R.id.layout_item);
        // Relocking from the first tab appends the package after the kept one, and the all-apps
        // tab shows it locked again.
        assertEquals("com.example.gone,com.whatsapp", prefs.getPackages());
        assertEquals(R.drawable.icon_lock_on, lockMark(row(activity, 2, "WhatsApp")));
    }
}

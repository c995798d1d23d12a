package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.network.VdNetwork;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * Shared set-up of the tests: a fresh process state (the app keeps singletons in static fields) and
 * the device actions that the tests play: installing apps, usage access, apps coming to the front.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    protected SharedPrefManager prefs;

    @Before
    public void resetProcess() throws Exception {
        // Static singletons outlive a test within one JVM; clearing them makes each test build
        // fresh ones.
        setStatic(SharedPrefManager.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(VdNetwork.class, "vdApi", null);
        // destroy runs only once the loader was set up, so the app can set it up again in this
        // test.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        app = RuntimeEnvironment.getApplication();
        // Taken after the reset, so the test and the app code share this one instance.
        prefs = SharedPrefManager.getInstance(app);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Lets work posted by the click, and delays up to 20 ms, run before the caller checks.
        idleFor(20);
    }

    /** Asserts that the activity started last is of the given class, and returns its intent. */
    protected Intent assertStarted(Class<?> cls) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        // Matched by class name, since the started intent only names its component.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the digits on the screen's keypad, then OK. */
    protected static void typeAndOk(Activity activity, String digits) {
        View root = activity.getWindow().getDecorView();
        for (char digit : digits.toCharArray()) {
            // Each character must be '0' to '9'; for example '7' - '0' = 7 picks btn7, and any
            // other character falls outside KEYS.
            click(root, KEYS[digit - '0']);
        }
        click(root, R.id.btnOk);
    }

    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** Opens the main screen with a password set and usage access granted. */
    protected MainActivity openMain() {
        prefs.setPassword("12");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    /** Picks an entry of the drawer menu, which is shown once the drawer has closed. */
    protected static void selectMenu(MainActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.list_menu_left)).performItemClick(null, position, position);
        // The menu choice takes effect only when the drawer closes, so the close callback is
        // called here by hand.
        activity.onDrawerClosed(activity.findViewById(R.id.layout_left_drawer));
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s; it returns without failing, so the caller must
        // assert afterward.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Draws a pattern with one finger through the given nodes (row-major, 0 to 8) of a 3x3 grid. */
    protected static void drawPattern(View view, int... nodes) {
        // The cell side comes from the shorter edge and the grid is centred. For a 300x600 view,
        // side is 100, and node 5 (row 1, column 2) lands at x = 0 + 100 * 2.5 = 250, y = 150 +
        // 100 * 1.5 = 300.
        float side = Math.min(view.getWidth(), view.getHeight()) / 3f;
        for (int i = 0; i < nodes.length; i++) {
            float x = (view.getWidth() - 3 * side) / 2 + side * (nodes[i] % 3 + 0.5f);
            float y = (view.getHeight() - 3 * side) / 2 + side * (nodes[i] / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event time i gives each point a later time than the one before it.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, x, y, 0));
            if (i == nodes.length - 1) {
                // UP at the last node ends the stroke; a one-node pattern gets DOWN and then UP.
                view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** Installs an app with a launcher activity. */
    protected void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The launcher activity is named <package>.Main, the class name the tests bring to the
        // front.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    protected void setUsageAccess(boolean granted) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** The given activity comes to the front, as the system's usage events tell it. */
    protected void toFront(String packageName, String className) {
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName).setClass(className)
                        .setTimeStamp(System.currentTimeMillis() - 1)
                        .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }
}

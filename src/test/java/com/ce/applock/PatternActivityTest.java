/*
 * Robolectric tests of pattern setup. A first drawing asks for a redraw; an identical second
 * drawing stores the pattern as its cell indexes joined into a string and switches pattern mode
 * on. A different second drawing shows a mismatch text, keeps nothing, and one second later asks
 * for a fresh pattern.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.activities.PasswordActivity;
import com.ce.applock.activities.PatternActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Setting a pattern by drawing it twice. */
public class PatternActivityTest extends AppTestBase {

    @Test
    public void samePatternTwiceIsSavedInPatternMode() {
        PatternActivity activity = Robolectric.setupActivity(PatternActivity.class);
        // Runs posted main-looper work before drawing on the pattern view.
        idle();
        View pattern = activity.findViewById(R.id.view_lock_pattern);
        // Cells 0, 1, 2, 5 are stored as "0125" once confirmed.
        drawPattern(pattern, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.pattern_redraw), info(activity));
        drawPattern(pattern, 0, 1, 2, 5);
        assertEquals("0125", prefs.getPattern());
        assertTrue(prefs.isLockPattern());
        assertStarted(MainActivity.class);
    }

    @Test
    public void mismatchShowsItsTextThenStartsAgain() {
        PatternActivity activity = Robolectric.setupActivity(PatternActivity.class);
        idle();
        View pattern = activity.findViewById(R.id.view_lock_pattern);
        drawPattern(pattern, 0, 1, 2, 5);
        // After a mismatch, idleFor(1000) advances the clock so the delayed reset to
        // pattern_draw_new takes effect.
        drawPattern(pattern, 0, 3, 6);
        assertEquals(app.getString(R.string.pattern_not_match), info(activity));
        assertEquals("", prefs.getPattern());
        idleFor(1000);
        assertEquals(app.getString(R.string.pattern_draw_new), info(activity));

        drawPattern(pattern, 0, 3, 6);
        drawPattern(pattern, 0, 3, 6);
        assertEquals("036", prefs.getPattern());

        // Both starts are queued: MainActivity from saving "036" and PasswordActivity from the
        // button.
        click(activity.getWindow().getDecorView(), R.id.btn_password);
        assertStarted(PasswordActivity.class);
        assertStarted(MainActivity.class);
    }

    private static String info(PatternActivity activity) {
        return ((TextView) activity.findViewById(R.id.textview_info)).getText().toString();
    }
}

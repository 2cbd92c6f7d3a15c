/*
 * Exercises the edit dialog on a freshly set-up activity. open() builds a dialog through the
 * Builder with a title and both button callbacks, then shows it. The tests then type into its text
 * field, click the confirm view, and check what each callback recorded and whether the dialog
 * closed. Building with Build instead of getDefault, without window settings, is expected to
 * throw.
 */
package com.braritec.android.ui.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.braritec.android.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each stays null until its callback runs, so assertNull(cancelled) shows that confirming did
     * not also call the negative callback.
     */
    private String confirmed;
    private String cancelled;

    private EditDialog open() {
        EditDialog dialog = new EditDialog.Builder()
                .setTitle("昵称")
                .setPositiveButton(new EditDialog.OnClickCallback() {
                    @Override
                    public void onClick(EditDialog d, View view, String text) {
                        confirmed = text;
                    }
                })
                .setNegativeButton(new EditDialog.OnClickCallback() {
                    @Override
                    public void onClick(EditDialog d, View view, String text) {
                        cancelled = text;
                    }
                })
                .getDefault(activity);
        // Every test looks up R.id.et_text and R.id.tv_confirm through the returned dialog and
        // expects isShowing to turn false after the click.
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmHandsBackTheTypedTextTrimmedAndCloses() {
        EditDialog dialog = open();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("  小明 ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The typed text has two leading spaces and one trailing space, and the callback is
        // expected to receive it with both ends trimmed.
        assertEquals("小明", confirmed);
        assertNull(cancelled);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBlankFieldComesBackEmptyForTheCallerToRefuse() {
        // The dialog checks nothing itself: a blank field arrives as "" after trimming.
        EditDialog dialog = open();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("   ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("", confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buildWithoutWindowSettingsIsRefused() {
        try {
            // fail() throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not hide a Build call that returns normally.
            new EditDialog.Builder().Build(activity);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("未设置窗体大小和位置信息", expected.getMessage());
        }
    }
}

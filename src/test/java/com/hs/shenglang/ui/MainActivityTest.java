/*
 * Builds MainActivity and then, after each tap or setCheckedFragment call, idles the main looper
 * so fragment transactions posted there run. assertOnTab then checks every tab against the
 * expected index: only that tab may be checked and only its page may be added, visible and holding
 * a view.
 */
package com.hs.shenglang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.main.DynsmicFragment;
import com.hs.shenglang.ui.main.HomeFragment;
import com.hs.shenglang.ui.main.MessageFragment;
import com.hs.shenglang.ui.main.MyFragment;
import com.hs.shenglang.view.LottieTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen starts on home; each bottom tab, tapped, shows its own page and is the one
 * checked; setCheckedFragment switches to the tab it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * TAB_IDS and PAGES line up by index: 0 home, 1 dynamic, 2 message, 3 mine.
     */
    private static final int[] TAB_IDS = {R.id.tab_view_main, R.id.tab_view_deal, R.id.tab_view_msg, R.id.tab_view_mine};
    private static final Class<?>[] PAGES = {HomeFragment.class, DynsmicFragment.class, MessageFragment.class, MyFragment.class};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the fragment work posted during setup before the first check.
        idle();
    }

    @Test
    public void startsOnHome() {
        assertFalse(activity.isFinishing());
        assertOnTab(0);
    }

    @Test
    public void eachTabOpensItsPageWhenTapped() {
        // The order ends on 0, so the last step returns to home after it has already been left
        // once.
        for (int index : new int[]{1, 2, 3, 0}) {
            activity.findViewById(TAB_IDS[index]).performClick();
            idle();
            assertOnTab(index);
        }
    }

    @Test
    public void setCheckedFragmentSwitchesToTheNamedTab() {
        // TAB_MESSAGE lands on index 2 and TAB_MINE on index 3.
        activity.setCheckedFragment(MainActivity.TAB_MESSAGE);
        idle();
        assertOnTab(2);
        activity.setCheckedFragment(MainActivity.TAB_MINE);
        idle();
        assertOnTab(3);
    }

    /**
     * Exactly the page of tab index is added and not hidden, and only its tab is checked.
     */
    private void assertOnTab(int index) {
        for (int i = 0; i < PAGES.length; i++) {
            assertEquals("tab " + i + " checked", i == index, ((LottieTabView) activity.findViewById(TAB_IDS[i])).isChecked());
            Fragment page = findPage(PAGES[i]);
            // A page that is missing, not added, hidden or without a view counts as not shown.
            boolean shown = page != null && page.isAdded() && !page.isHidden() && page.getView() != null;
            assertEquals(PAGES[i].getSimpleName() + " shown", i == index, shown);
        }
        // isShown also requires every parent up the view tree to be visible, not only the
        // fragment.
        assertTrue(findPage(PAGES[index]).getView().isShown());
    }

    /**
     * Returns the first fragment of the given type in the manager, or null if there is none, which
     * assertOnTab treats as not shown.
     */
    private Fragment findPage(Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

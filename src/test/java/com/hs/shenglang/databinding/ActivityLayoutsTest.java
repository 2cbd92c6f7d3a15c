/*
 * Inflates the main and room layouts through DataBindingUtil with one themed inflater. For each
 * layout it checks, by reflection over the binding class, that every public final instance field
 * holds a non-null View of its declared type. It checks that the number of such fields matches an
 * expected count, and that a few fields are the very views found under their ids in the inflated
 * root. assertViewFields does the reflection for both tests and returns how many fields it
 * checked.
 */
package com.hs.shenglang.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main and room layouts, inflated through DataBindingUtil, give their bindings with every view
 * field holding a view of the class the binding declares, found under the id the code uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLayoutsTest {

    /**
     * Wrapping the application in AppTheme makes inflation resolve the layouts' theme attributes
     * against that theme; the same inflater serves both tests.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Each public final field of the binding class is a view of its declared class; returns their count. */
    private static int assertViewFields(ViewDataBinding binding, Class<?> bindingClass) throws Exception {
        // Only fields that pass the filter are counted, so the callers' expected totals must
        // change whenever the binding class gains or loses a public final instance field.
        int count = 0;
        for (Field field : bindingClass.getDeclaredFields()) {
            // Static fields and any field that is not both public and final are skipped and
            // neither checked nor counted.
            if (!Modifier.isPublic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())
                    || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // field.get needs no setAccessible here because only public fields reach this line.
            Object view = field.get(binding);
            assertNotNull(field.getName(), view);
            // isInstance compares the runtime object with the field's declared type; the message
            // names the actual class when they differ.
            assertTrue(field.getName() + " is " + view.getClass(), field.getType().isInstance(view));
            assertTrue(field.getName(), view instanceof View);
            count++;
        }
        return count;
    }

    @Test
    public void mainLayoutGivesItsBindingWithTheFourTabs() throws Exception {
        ActivityMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        // The Impl check confirms DataBindingUtil returned the generated implementation for this
        // layout, not merely some ViewDataBinding.
        assertTrue(binding instanceof ActivityMainBindingImpl);
        assertEquals(13, assertViewFields(binding, ActivityMainBinding.class));
        // assertSame proves the field is the same object that sits in the inflated tree under that
        // id, not an equal copy.
        assertSame(binding.tabViewMain, binding.getRoot().findViewById(R.id.tab_view_main));
        assertSame(binding.flContainer, binding.getRoot().findViewById(R.id.fl_container));
    }

    @Test
    public void roomLayoutGivesItsBindingWithEveryView() throws Exception {
        ActivityRoomBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_room, null, false);
        assertTrue(binding instanceof ActivityRoomBindingImpl);
        assertEquals(40, assertViewFields(binding, ActivityRoomBinding.class));
        assertSame(binding.svgaView, binding.getRoot().findViewById(R.id.svga_view));
        assertSame(binding.roomRootLayout, binding.getRoot().findViewById(R.id.room_root_layout));
        assertSame(binding.ivBack, binding.getRoot().findViewById(R.id.iv_back));
    }
}

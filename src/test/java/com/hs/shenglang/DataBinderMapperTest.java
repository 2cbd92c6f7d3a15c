package com.hs.shenglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Walks the mapper's table through its public lookup: every R.layout whose tag
 * "layout/name_0" the mapper knows must come back as that layout, and inflating it through
 * DataBindingUtil must give the binding class the mapper names for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * The mapper's own count: its internal ids run from 1 to 100.
     */
    private static final int LAYOUTS_IN_TABLE = 100;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyLayoutInTheTableInflatesToItsBindingAndMapsBackFromItsTag() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> walked = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = field.getInt(null);
            String tag = "layout/" + name + "_0";
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            walked.add(name);
            assertEquals(tag, layoutId, mapper.getLayoutId(tag));

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // The class the mapper names for this layout, asked of a plainly inflated copy.
            View plain = inflater.inflate(layoutId, null, false);
            ViewDataBinding named = mapper.getDataBinder(null, plain, layoutId);
            assertNotNull(name, named);
            assertSame(name, named.getClass(), binding.getClass());
            assertEquals(name, "com.hs.shenglang.databinding." + className(name) + "BindingImpl",
                    binding.getClass().getName());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        assertEquals(walked.toString(), LAYOUTS_IN_TABLE, walked.size());
    }

    /**
     * dialog_out_my_publich2 gives DialogOutMyPublich2, fragment_f_a_f gives FragmentFAF.
     */
    private static String className(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}

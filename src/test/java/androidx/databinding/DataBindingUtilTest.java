/*
 * Inflates a layout of the UI library through DataBindingUtil under Robolectric and checks that it
 * comes back as the generated binding class, that each view with an id is the one held in the
 * matching field, and that the root maps back to the same binding. It also checks that binding a
 * view inflated from another layout to dialog_edit's id is refused with IllegalArgumentException.
 */
package androidx.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;


import com.braritec.android.ui.R;
import com.braritec.android.ui.databinding.DialogEditBinding;
import com.braritec.android.ui.databinding.DialogEditBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflatedLayoutComesBackAsItsBindingWithEachViewInItsField() {
        DialogEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit, null, false);

        assertTrue(binding instanceof DialogEditBindingImpl);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.tv_title), binding.tvTitle);
        assertSame(root.findViewById(R.id.et_text), binding.etText);
        assertSame(root.findViewById(R.id.tv_cancel), binding.tvCancel);
        assertSame(root.findViewById(R.id.tv_confirm), binding.tvConfirm);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void viewTaggedForAnotherLayoutIsRefused() {
        View loading = inflater.inflate(R.layout.dialog_loading, null, false);
        try {
            DataBindingUtil.bind(loading, R.layout.dialog_edit, null);
            // Reaching this line means the bind was accepted, which fails the test.
            fail();
        } catch (IllegalArgumentException expected) {
            // Only the start of the message is checked; the rest of it is left open.
            assertTrue(expected.getMessage().startsWith("The tag for dialog_edit is invalid"));
        }
    }
}

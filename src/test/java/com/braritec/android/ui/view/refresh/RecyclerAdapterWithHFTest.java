/*
 * Checks RecyclerAdapterWithHF, which puts header views before the items of a wrapped adapter and
 * footer views after them. Inner is the wrapped adapter: it has a count a test can change, one
 * view type, and fixed-height rows, and it records the positions it is bound at.
 * PtrFrameLayoutTest reuses Inner as its list content. The tests cover the position mapping, the
 * view types, header and footer binding, duplicate footers, and how the wrapped adapter's change
 * notices are shifted.
 */
package com.braritec.android.ui.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterWithHFTest {

    /** Items of type 5, each remembering the positions it was bound at. */
    static class Inner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This is not final, so a test can change it before sending a change notice.
         */
        int count;
        /**
         * Records the positions Inner itself receives, so a test can see how wrapper positions are
         * translated.
         */
        final List<Integer> bound = new ArrayList<>();

        Inner(int count) {
            this.count = count;
        }

        @Override
        public int getItemViewType(int position) {
            // Every item has the same type, so a wrapper position that reports 5 is showing an
            // Inner item.
            return 5;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            // The fixed 50 px height keeps layout sizes predictable, for example 30 rows giving
            // 1500 px.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void headersComeFirstAndFootersLastAroundTheWrappedItems() {
        Inner inner = new Inner(3);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(inner);
        View header = new View(RuntimeEnvironment.getApplication());
        View footer = new View(RuntimeEnvironment.getApplication());
        adapter.addHeader(header);
        adapter.addFooter(footer);
        // The same footer is added a second time, and getFootSize below still expects only 1.
        adapter.addFooter(footer);

        // One header, three items and one footer make 5.
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, adapter.getHeadSize());
        assertEquals(1, adapter.getFootSize());
        assertTrue(adapter.isHeader(0));
        assertFalse(adapter.isHeader(1));
        // Position 3 is the last item (Inner's position 2), and position 4 is the footer.
        assertFalse(adapter.isFooter(3));
        assertTrue(adapter.isFooter(4));
        assertEquals(5, adapter.getItemViewType(1));
        assertEquals(5, adapter.getItemViewType(3));

        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder item = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        // Wrapper position 2 minus one header gives Inner position 1.
        adapter.bindViewHolder(item, 2);
        assertEquals(Integer.valueOf(1), inner.bound.get(0));

        RecyclerView.ViewHolder head = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(head, 0);
        // The header view ends up as a child of the holder's itemView.
        assertEquals(head.itemView, header.getParent());
        RecyclerView.ViewHolder foot = adapter.createViewHolder(parent, adapter.getItemViewType(4));
        adapter.bindViewHolder(foot, 4);
        assertEquals(foot.itemView, footer.getParent());

        adapter.removeFooter(footer);
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.getFootSize());
    }

    @Test
    public void changesOfTheWrappedAdapterArePassedOnShiftedByTheHeaders() {
        Inner inner = new Inner(3);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(inner);
        adapter.addHeader(new View(RuntimeEnvironment.getApplication()));
        final List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("insert " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                seen.add("remove " + positionStart + " " + itemCount);
            }
        });

        // The count is changed before each notice, so it matches the change being reported.
        inner.count = 5;
        inner.notifyItemRangeInserted(0, 2);
        inner.count = 4;
        inner.notifyItemRemoved(3);

        // Each Inner position is moved by one header: an insert at 0 is reported at 1, and a
        // removal at 3 is reported at 4.
        assertEquals("[insert 1 2, remove 4 1]", seen.toString());
        // One header plus four items make 5.
        assertEquals(5, adapter.getItemCount());
    }
}

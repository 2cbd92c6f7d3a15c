/*
 * Puts a bag of gift ids and counts straight into the backend store for the signed-in member,
 * opens the backpack from the my tab, and reads the grid rows. A second test opens the backpack
 * with no bag and waits for the empty view with its text.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.KnapsackActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The backpack: what the member holds (prizes won land there), each gift with its count and
 * worth; an empty bag says so.
 */
public class KnapsackJobTest extends MineCase {

    @Test
    public void backpackShowsWhatTheMemberHolds() {
        openMine("13800020401", "背包客");
        // The bag is keyed by gift id with counts as values: gift 3 holds 2 and gift 1 holds 5.
        // Insertion order is kept, yet the grid shows gift 1 first.
        Map<Integer, Integer> bag = new LinkedHashMap<>();
        bag.put(3, 2);
        bag.put(1, 5);
        store().bags.put(member("13800020401").id, bag);
        tapMine(R.id.tv_knapsack);
        KnapsackActivity knapsack = follow(main, KnapsackActivity.class);
        GridView grid = knapsack.findViewById(R.id.gview);
        // Both the adapter count and the laid-out children are awaited, because getChildAt reads
        // children that are laid out.
        idleUntil("bag", () -> grid.getAdapter().getCount() == 2 && grid.getChildCount() == 2);
        View rose = grid.getChildAt(0);
        assertEquals("玫瑰", text(rose, R.id.tv_name));
        assertEquals("5", text(rose, R.id.tv_num));
        // The worth is per single gift: five of this gift still show 1 diamond.
        assertEquals("价值1钻", text(rose, R.id.tv_content));
        assertEquals("爱心", text(grid.getChildAt(1), R.id.tv_name));
        assertEquals("价值52钻", text(grid.getChildAt(1), R.id.tv_content));
    }

    @Test
    public void anEmptyBagSaysSo() {
        openMine("13800020402", "空背包");
        tapMine(R.id.tv_knapsack);
        KnapsackActivity knapsack = follow(main, KnapsackActivity.class);
        idleUntil("empty", () -> knapsack.findViewById(R.id.emptyview).getVisibility() == View.VISIBLE
                && shows(knapsack.findViewById(R.id.emptyview), "空空如也"));
        assertEquals(0, ((GridView) knapsack.findViewById(R.id.gview)).getAdapter().getCount());
    }
}

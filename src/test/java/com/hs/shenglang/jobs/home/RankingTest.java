package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.RankingActivity;
import com.hs.shenglang.ui.main.HomeFragment;
import com.hs.shenglang.ui.main.fragment.FriendPage;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;
import backend.Give;
import backend.Member;
import backend.Store;

/**
 * Job: the rankings, opened from home. Givers (贡献) or receivers (魅力) of the last day or week,
 * the first three on the podium (first in the middle slot) and all in the list, a page of ten at
 * a time; a gift given counts at once.
 */
public class RankingTest extends HomeTestCase {

    @Test
    public void giversAndReceiversByDayAndWeek() {
        int me = openMain("13800001008", "大方").get("id").getAsInt();
        fragment(main, HomeFragment.class).getView().<ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        fragment(main, FriendPage.class).getView().findViewById(R.id.rly_friend_rankings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();

        // The week's givers, most first.
        awaitPodium(ranking, "麦霸", "阿杰", "接单王");
        assertEquals("1324贡献", text(ranking, R.id.tv_contribution_value2));
        assertEquals(3, list(ranking).getAdapter().getItemCount() - footers(ranking));

        // A gift given now leads the day.
        Store store = BackendServer.store();
        synchronized (store) {
            store.gives.add(new Give(me, store.memberByMobile("13900000001").id, 1, 2000, System.currentTimeMillis()));
        }
        ranking.findViewById(R.id.tv_day_rank).performClick();
        awaitPodium(ranking, "大方", "阿杰", "接单王");
        View4 fourth = new View4(ranking);
        assertEquals("4", fourth.text(R.id.tv_num));
        assertEquals("麦霸", fourth.text(R.id.tv_name));
        assertEquals("10贡献", fourth.text(R.id.tv_value));

        ranking.findViewById(R.id.rb2).performClick();
        awaitPodium(ranking, "夜猫子", "小雨", "");
        assertEquals("2530魅力", text(ranking, R.id.tv_contribution_value2));
    }

    @Test
    public void tabAndPeriodChoiceAndPaging() {
        openMain("13800001009", "看榜");
        Store store = BackendServer.store();
        synchronized (store) {
            for (int i = 1; i <= 12; i++) {
                Member giver = store.newMember("1370000" + (1000 + i));
                giver.nickname = "送礼" + i;
                store.gives.add(new Give(giver.id, store.memberByMobile("13900000004").id, 4, 10000 - i, System.currentTimeMillis()));
            }
        }
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        TextView day = ranking.findViewById(R.id.tv_day_rank);
        TextView week = ranking.findViewById(R.id.tv_week_rank);
        assertEquals("the week is chosen at first", Typeface.DEFAULT_BOLD, week.getTypeface());
        assertEquals(Typeface.DEFAULT, day.getTypeface());
        assertEquals(0, ranking.getTabType());
        awaitPodium(ranking, "送礼1", "送礼2", "送礼3");
        idleUntil("first page", () -> list(ranking).getAdapter().getItemCount() - footers(ranking) == 10);

        // The footer loads the next page; an empty page ends loading.
        footer(ranking).performClick();
        idleUntil("second page", () -> list(ranking).getAdapter().getItemCount() - footers(ranking) == 15);
        footer(ranking).performClick();
        idleUntil("no more", () -> footers(ranking) == 0);
        assertEquals(15, list(ranking).getAdapter().getItemCount());

        day.performClick();
        assertEquals(Typeface.DEFAULT_BOLD, day.getTypeface());
        assertEquals(Typeface.DEFAULT, week.getTypeface());
        // The day's first page replaces the week's two before the tab changes, so the two
        // answers can't cross.
        idleUntil("the day's first page", () -> list(ranking).getAdapter().getItemCount() - footers(ranking) == 10);
        ranking.findViewById(R.id.rb2).performClick();
        assertEquals(1, ranking.getTabType());
        awaitPodium(ranking, "小雨", "夜猫子", "");
        assertEquals("魅力", text(ranking, R.id.tv_contribution_value2).replaceAll("[0-9]", ""));
        ranking.findViewById(R.id.rb1).performClick();
        assertEquals(0, ranking.getTabType());
        awaitPodium(ranking, "送礼1", "送礼2", "送礼3");
        assertEquals("9999贡献", text(ranking, R.id.tv_contribution_value2));
    }

    /** First, second and third as the podium shows them: in the middle, left and right slots. */
    private static void awaitPodium(RankingActivity ranking, String first, String second, String third) {
        idleUntil("podium " + first, () -> first.equals(text(ranking, R.id.tv_name2))
                && second.equals(text(ranking, R.id.tv_name1)) && third.equals(text(ranking, R.id.tv_name3)));
    }

    private static RecyclerView list(RankingActivity ranking) {
        return ranking.findViewById(R.id.recyclerView);
    }

    /** 1 while the load-more footer is on the list. */
    private static int footers(RankingActivity ranking) {
        return ((RecyclerAdapterWithHF) list(ranking).getAdapter()).getFootSize();
    }

    private static TextView footer(RankingActivity ranking) {
        RecyclerView list = list(ranking);
        return (TextView) ((ViewGroup) row(list, list.getAdapter().getItemCount() - 1)).getChildAt(0);
    }

    /** The list's fourth row, the first one shown below the podium. */
    private static final class View4 {
        final android.view.View row;

        View4(RankingActivity ranking) {
            row = row(list(ranking), 3);
        }

        String text(int id) {
            return ((TextView) row.findViewById(id)).getText().toString();
        }
    }
}

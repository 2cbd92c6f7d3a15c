/*
 * Binds single account-record rows through the adapter, with each entry parsed from JSON by Gson,
 * to check how each list type lays out text, icon, sign and status color. The recharge test
 * follows the confirm button label across the price tiers and the exchange tab. The real-name test
 * submits names and ID numbers to the proof screen. It checks toasts for empty fields, refusals
 * for malformed input and for a number already verified, and that a member can verify only once.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.AccountDetailAdapter;
import com.hs.shenglang.bean.AccountDetailBean;
import com.hs.shenglang.ui.my.RealProveActivity;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the my jobs rest on: the records list's three row layouts, the recharge screen's
 * confirm label, and the real-name checks (the screen's and the server's).
 */
public class MineRulesTest extends MineCase {

    /** A records row of that list type bound to the entry given as JSON. */
    private static View bind(Activity activity, int type, String json) {
        // The adapter gets a one-entry list, and its holder is created under a throwaway
        // FrameLayout parent and bound at position 0.
        List<AccountDetailBean> rows = new ArrayList<>();
        rows.add(new Gson().fromJson(json, AccountDetailBean.class));
        AccountDetailAdapter adapter = new AccountDetailAdapter(rows, activity, type);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void recordRowsTakeTheirListsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In list type 0, an ADD change of 5.0 shows as +5, dropping the zero fraction, with the
        // gain label, the icon visible and a bold name.
        View gained = bind(activity, 0, "{\"add_time\":1609459200,\"change_type\":\"ADD\",\"change_balance\":5.0,\"description\":\"金豆兑换\"}");
        assertEquals("+5", text(gained, R.id.tv_price));
        assertEquals("获取", text(gained, R.id.tv_scencode));
        assertEquals("金豆兑换", text(gained, R.id.tv_name));
        assertEquals(View.VISIBLE, gained.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(Typeface.BOLD, ((TextView) gained.findViewById(R.id.tv_name)).getTypeface().getStyle());
        View spent = bind(activity, 1, "{\"add_time\":1609459200,\"change_type\":\"SUB\",\"change_balance\":2.5,\"description\":\"兑换钻石\"}");
        // A SUB change keeps its fraction: 2.5 becomes -2.5 with the spend label.
        assertEquals("-2.5", text(spent, R.id.tv_price));
        assertEquals("消费", text(spent, R.id.tv_scencode));

        // List type 2 shows withdrawal orders: the order number in the name, the amount after a
        // yuan sign, no icon, and status text and color taken from the status.
        View waiting = bind(activity, 2, "{\"add_time\":1609459200,\"order_no\":\"W1\",\"amount\":\"10\",\"status\":\"WAITTING\"}");
        assertEquals("订单号:W1", text(waiting, R.id.tv_name));
        assertEquals("￥10", text(waiting, R.id.tv_price));
        assertEquals(View.GONE, waiting.findViewById(R.id.iv_icon).getVisibility());
        assertEquals("审核中", text(waiting, R.id.tv_scencode));
        assertEquals(ContextCompat.getColor(activity, R.color.grey_8994a7), color(waiting, R.id.tv_scencode));
        // add_time is left out in these entries, and the rows still bind.
        View paid = bind(activity, 2, "{\"order_no\":\"W2\",\"amount\":\"8\",\"status\":\"SUCCESS\"}");
        assertEquals("转账成功", text(paid, R.id.tv_scencode));
        assertEquals(ContextCompat.getColor(activity, R.color.green_1aba83), color(paid, R.id.tv_scencode));
        View rejected = bind(activity, 2, "{\"order_no\":\"W3\",\"amount\":\"8\",\"status\":\"REJECT\"}");
        assertEquals("审核驳回", text(rejected, R.id.tv_scencode));
        assertEquals(ContextCompat.getColor(activity, R.color.red_ff5a5a), color(rejected, R.id.tv_scencode));
        // A status outside the three known ones leaves the label empty.
        assertEquals("", text(bind(activity, 2, "{\"order_no\":\"W4\",\"amount\":\"8\",\"status\":\"OTHER\"}"), R.id.tv_scencode));
    }

    @Test
    public void confirmLabelFollowsTheTabAndTheChosenTier() {
        signIn("13800020801", "标签君");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        GridView tiers = recharge.findViewById(R.id.gview);
        // Five tiers load; the first is chosen by default, giving the 6 yuan label.
        idleUntil("tiers", () -> tiers.getChildCount() == 5);
        assertEquals("确认支付6元", text(recharge, R.id.tv_confirm_pay));
        // Choosing the fifth tier changes the label to 518 yuan.
        tiers.getChildAt(4).findViewById(R.id.lly_root).performClick();
        idleUntil("chosen", () -> text(recharge, R.id.tv_confirm_pay).equals("确认支付518元"));
        recharge.findViewById(R.id.rb_coin_exchange).performClick();
        assertEquals("确认兑换", text(recharge, R.id.tv_confirm_pay));
        // On the exchange tab, confirming with no amount is refused with a toast.
        recharge.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("请输入兑换金额", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.rb_rechagre).performClick();
        assertEquals("确认支付518元", text(recharge, R.id.tv_confirm_pay));
        // Returning to the recharge tab keeps the fifth tier chosen and the first one unchosen.
        idleUntil("tier kept", () -> tiers.getChildAt(4).findViewById(R.id.lly_root).isSelected()
                && !tiers.getChildAt(0).findViewById(R.id.lly_root).isSelected());
    }

    @Test
    public void realNameChecks() {
        // Two members sign in, and the later one submits; the earlier one is later given a
        // verified number to clash with.
        signIn("13800020802", "核验君");
        signIn("13800020803", "冒名君");
        RealProveActivity prove = Robolectric.buildActivity(RealProveActivity.class).setup().get();
        // fill is shared with RealNameJobTest in the same package; empty fields are refused with a
        // toast before any request.
        RealNameJobTest.fill(prove, "", "");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        RealNameJobTest.fill(prove, "李四", "");
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
        // The first two numbers fail the ID check (a different final check digit, and a 30
        // February birth date), and a Latin-letter name fails the name check.
        String[][] refused = {
                {"李四", "440300199003071235", "身份证号码有误"},
                {"李四", "44030019900230123X", "身份证号码有误"},
                {"Li Si", "440300199003071234", "姓名有误"},
        };
        for (String[] attempt : refused) {
            RealNameJobTest.fill(prove, attempt[0], attempt[1]);
            idleUntil(attempt[2], () -> attempt[2].equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toasts keeps the next wait from matching the previous attempt's
            // message.
            ShadowToast.reset();
        }
        assertTrue(!prove.isFinishing());
        // The refused attempts leave the submitting member unverified.
        assertEquals(0, member("13800020803").realnameStatus);

        // Marking the other member verified with this number makes it taken for everyone else.
        member("13800020802").realnameStatus = 1;
        member("13800020802").idcardNumber = "440300199003071234";
        RealNameJobTest.fill(prove, "李四", "440300199003071234");
        idleUntil("taken", () -> "该身份证已被认证".equals(ShadowToast.getTextOfLatestToast()));
        RealNameJobTest.fill(prove, "李四", "330100200001010015");
        // An unused valid number verifies the member and closes the screen.
        idleUntil("verified", prove::isFinishing);
        RealProveActivity again = Robolectric.buildActivity(RealProveActivity.class).setup().get();
        // A new proof screen is refused because the member is already verified, even with a
        // different valid number.
        RealNameJobTest.fill(again, "李四", "11010119900307651X");
        idleUntil("once only", () -> "已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
    }
}

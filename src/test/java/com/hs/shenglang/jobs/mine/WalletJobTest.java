/*
 * Exercises the wallet screens on a 360 by 760 dp screen against the test backend, with each
 * member's diamond and bean balances set on the backend before the wallet opens. One test picks a
 * recharge tier, is refused until a payment app package is installed, then fetches the payment
 * page the started intent points at and checks that the balance did not move. Another exchanges
 * beans for diamonds and reads the records pages. The last checks the withdrawal fee text and the
 * copy button.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.my.wallet.AccountDetailActivity;
import com.hs.shenglang.ui.my.wallet.MyWalletActivity;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;
import com.hs.shenglang.ui.my.wallet.WithdrawalActivity;


import backend.Member;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet: the balances; a recharge order for the chosen tier and method, whose payment
 * page opens (the payment app must be there) and stays unpaid, so the balance stays; beans
 * changed into diamonds; the diamond and bean records; the withdrawal screen with its fee. On a
 * phone-sized screen, so the recharge screen shows all its tiers and payment methods.
 */
@Config(qualifiers = "w360dp-h760dp")
public class WalletJobTest extends MineCase {

    /**
     * Sets the balances on the backend member before opening the wallet, then waits until both
     * amounts render as those numbers, so every test starts from known values.
     */
    private MyWalletActivity openWallet(String phone, long diamond, long bean) {
        openMine(phone, "钱包君");
        Member me = member(phone);
        me.diamond = diamond;
        me.bean = bean;
        tapMine(R.id.tv_wallet);
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        idleUntil("balances", () -> text(wallet, R.id.tv_diamond_amount).equals(String.valueOf(diamond))
                && text(wallet, R.id.tv_bean_amount).equals(String.valueOf(bean)));
        return wallet;
    }

    /**
     * getChildCount counts only laid-out cells, so the wait needs all five tiers and both methods
     * on screen; the tier click below reaches the second cell through getChildAt(1).
     */
    private static RechargeActivity openRecharge(MyWalletActivity wallet) {
        wallet.findViewById(R.id.rly_charge).performClick();
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        GridView tiers = recharge.findViewById(R.id.gview);
        GridView methods = recharge.findViewById(R.id.payment_methods_gview);
        idleUntil("tiers and methods", () -> tiers.getAdapter() != null && tiers.getChildCount() == 5
                && methods.getAdapter() != null && methods.getChildCount() == 2);
        return recharge;
    }

    @Test
    public void rechargeOpensTheUnpaidOrdersPaymentPageAndTheBalanceStays() throws Exception {
        MyWalletActivity wallet = openWallet("13800020501", 100, 0);
        RechargeActivity recharge = openRecharge(wallet);
        assertEquals("100", text(recharge, R.id.tv_diamond_amount));
        // Before any tier is picked, the pay button reads 6元.
        assertEquals("确认支付6元", text(recharge, R.id.tv_confirm_pay));
        GridView tiers = recharge.findViewById(R.id.gview);
        // Picking the second tier changes the price to 30元, and that cell reads 300钻石.
        tiers.getChildAt(1).findViewById(R.id.lly_root).performClick();
        idleUntil("tier chosen", () -> text(recharge, R.id.tv_confirm_pay).equals("确认支付30元"));
        assertEquals("300钻石", text(tiers.getChildAt(1), R.id.tv_count));

        recharge.findViewById(R.id.tv_confirm_pay).performClick();
        // Without the payment app's package the app refuses with a toast; installing a PackageInfo
        // with that name through the shadow package manager lets the second tap go on.
        idleUntil("no payment app", () -> "未安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        recharge.findViewById(R.id.tv_confirm_pay).performClick();
        // The second tap starts an ACTION_VIEW intent and finishes the recharge screen.
        Intent pay = awaitStarted(recharge);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(recharge.isFinishing());

        // Fetches the page at the intent's URL over real HTTP; it must show ¥30, 300钻石 and the
        // unpaid status, and since nothing pays, the diamonds stay at 100.
        String page = new OkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute().body().string();
        assertTrue(page, page.contains("¥30") && page.contains("300钻石") && page.contains("待支付"));
        assertEquals(100, member("13800020501").diamond);
    }

    @Test
    public void beansChangeIntoDiamondsAndTheRecordsShowIt() {
        MyWalletActivity wallet = openWallet("13800020502", 100, 50);
        // This give call costs 10 diamonds, which shows later as the -10 diamond record.
        Response given = give(2, 1, 1, 1, false);
        assertEquals(given.getMsg(), 2000, (int) given.code);

        RechargeActivity recharge = openRecharge(wallet);
        // The bean balance of 50 is displayed as 50.0.
        assertEquals("当前金豆余额 50.0,", text(recharge, R.id.tv_exchange_all));
        recharge.findViewById(R.id.rb_coin_exchange).performClick();
        assertEquals("确认兑换", text(recharge, R.id.tv_confirm_pay));
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.lly_coin_exchange_view).getVisibility());
        ((EditText) recharge.findViewById(R.id.et_coin_price)).setText("0");
        recharge.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("亲，您兑换的数量太少了", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_coin_price)).setText(".");
        recharge.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("请输入兑换金额", ShadowToast.getTextOfLatestToast());
        // Exchange-all uses all 50 beans: 100 minus 10 for the gift plus 50 exchanged gives 140
        // diamonds, and the beans drop to 0.0.
        recharge.findViewById(R.id.lly_exchange_all).performClick();
        recharge.findViewById(R.id.tv_confirm_pay).performClick();
        idleUntil("exchanged", () -> text(recharge, R.id.tv_diamond_amount).equals("140"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("当前金豆余额 0.0,", text(recharge, R.id.tv_exchange_all));
        // Closes the recharge screen before the wallet's records link is used.
        recharge.finish();

        wallet.findViewById(R.id.tv_rightText).performClick();
        AccountDetailActivity detail = follow(wallet, AccountDetailActivity.class);
        ViewPager pages = detail.findViewById(R.id.viewPager);
        // Three record pages: diamonds with two rows (the +50 exchange first, then the -10 gift),
        // beans with one -50 row, and a third expected to be empty.
        assertEquals(3, pages.getAdapter().getCount());
        RecyclerView diamonds = list(detail, 0, 2);
        assertEquals("+50", text(row(diamonds, 0), R.id.tv_price));
        assertEquals("金豆兑换", text(row(diamonds, 0), R.id.tv_name));
        assertEquals("-10", text(row(diamonds, 1), R.id.tv_price));
        assertEquals("送出礼物 棒棒糖x1", text(row(diamonds, 1), R.id.tv_name));
        RecyclerView beans = list(detail, 1, 1);
        assertEquals("-50", text(row(beans, 0), R.id.tv_price));
        assertEquals("消费", text(row(beans, 0), R.id.tv_scencode));
        pages.setCurrentItem(2);
        list(detail, 2, 0);
    }

    /** The records page's list once it shows that many rows. */
    private static RecyclerView list(AccountDetailActivity detail, int index, int rows) {
        // Selects the page first so its fragment gets a view, then waits for that view and for the
        // row count.
        ViewPager pages = detail.findViewById(R.id.viewPager);
        pages.setCurrentItem(index);
        Fragment page = ((ViewPagerFragmentAdapter) pages.getAdapter()).getItem(index);
        settleUntil("records page " + index, () -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) list.getAdapter();
        // Header and footer rows are left out of the count; for example, one header, two rows and
        // one footer make 4 items, and 4 - 1 - 1 = 2.
        settleUntil("records " + index, () -> adapter.getItemCount() - adapter.getHeadSize() - adapter.getFootSize() == rows);
        return list;
    }

    @Test
    public void withdrawalShowsItsFeeAndTheAccountToWriteTo() {
        MyWalletActivity wallet = openWallet("13800020503", 0, 300);
        // The withdrawal row is waited for until it becomes visible, and only then tapped.
        idleUntil("withdrawal row", () -> wallet.findViewById(R.id.rly_withdrawals).getVisibility() == View.VISIBLE);
        wallet.findViewById(R.id.rly_withdrawals).performClick();
        WithdrawalActivity withdrawal = follow(wallet, WithdrawalActivity.class);
        // The tips text must mention the 5% fee taken on each withdrawal.
        idleUntil("fee", () -> text(withdrawal, R.id.tv_tips).contains("每次提现将收取5%手续费"));
        assertEquals("“示例语音”公众号", text(withdrawal, R.id.tv_content));
        // The copy button puts just 示例语音 on the clipboard, without the quotes and suffix shown in
        // tv_content.
        withdrawal.findViewById(R.id.tv_copy_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例语音", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

/*
 * Seeds four bean records through the stub server, three in the current month and one a month
 * earlier, then opens the bean history. It checks the total, this month's income and spending, and
 * that only the current month's rows are listed, grouped by day, newest day first.
 */
package com.bravobex.person.view.mine.bean;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import app.feature.mine.bean.BeanDetailVM;
import stubserver.Store;
import stubserver.StubServer;

/** The bean history shows the bean total and this month's income and spending, and lists this month's records by day, newest day first. */
@RunWith(RobolectricTestRunner.class)
public class BeanDetailActivityTest {
    @Test
    public void monthRecordsGroupedByDayNewestFirst() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Zhao");
        Calendar day1 = Calendar.getInstance();
        // Day 1 and day 2 of the current month, plus the same day one month back, so exactly one
        // record lies outside the month.
        day1.set(Calendar.DAY_OF_MONTH, 1);
        Calendar day2 = (Calendar) day1.clone();
        day2.set(Calendar.DAY_OF_MONTH, 2);
        Calendar lastMonth = (Calendar) day1.clone();
        lastMonth.add(Calendar.MONTH, -1);
        StubServer.shared().mine.bean(me.accountId, 10, true, "签到", day1.getTime());
        StubServer.shared().mine.bean(me.accountId, 5, true, "发帖", day2.getTime());
        StubServer.shared().mine.bean(me.accountId, 3, false, "兑换", day2.getTime());
        // Last month's record counts toward the total but not the month's list or sums.
        StubServer.shared().mine.bean(me.accountId, 7, true, "上月", lastMonth.getTime());

        BeanDetailActivity activity = Robolectric.buildActivity(BeanDetailActivity.class).setup().get();
        BeanDetailActVM vm = activity.viewModel;
        // Waits until the page has loaded records into the adapter.
        MsgTestSupport.await(() -> vm.adapter.getCount() > 0);

        View screen = activity.getWindow().getDecorView();
        // Total 19 = 10 + 5 + 7 − 3 over all four records; income 15 = 10 + 5 and spending 3 cover
        // this month only.
        shown(screen, "19");
        shown(screen, "收入 15    支出 3");
        List<?> rows = vm.adapter.getDataList();
        // Three rows: the two on day 2 and the one on day 1; last month's is absent.
        assertEquals(3, rows.size());
        // day 2 first; only each day's first row carries the day number
        assertEquals("2", ((BeanDetailVM) rows.get(0)).day);
        assertEquals(null, ((BeanDetailVM) rows.get(1)).day);
        assertEquals("1", ((BeanDetailVM) rows.get(2)).day);
        assertEquals("签到", ((BeanDetailVM) rows.get(2)).detail.dynamicContext);
        // the first row shows its day's weekday, the record and its signed count
        View root = activity.getWindow().getDecorView();
        MsgTestSupport.shown(root, ((BeanDetailVM) rows.get(0)).week);
        MsgTestSupport.shown(root, ((BeanDetailVM) rows.get(0)).detail.dynamicContext);
        // The day 2 income of 5 is shown with a plus sign.
        MsgTestSupport.shown(root, "+5");
    }
}

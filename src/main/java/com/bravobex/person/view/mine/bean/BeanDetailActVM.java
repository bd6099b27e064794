/*
 * Shows one month of bean records together with month and overall revenue, pay and coin totals.
 * loadMonth formats the chosen date into a label and a month key, then requests that month's
 * history. MonthHistoryObserver fills the totals and flattens the per-day map into one list for
 * the adapter, newest day first. The month picker feeds its date through onDateSelected into
 * loadMonth, so every month change runs the same request path.
 */
package com.bravobex.person.view.mine.bean;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bravobex.data.response.mine.BeanHistoryRes;
import com.bravobex.data.response.mine.BeanHistoryRes.DateDetail;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.binding.ListAdapter;
import app.feature.mine.bean.BeanDetailVM;
import app.widget.picker.builder.TimeSelectorBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeanDetailActVM extends MyBaseViewModel {


    public ObservableField<String> coinTotal = new ObservableField<>();
    public ObservableField<String> revenueTotal = new ObservableField<>();
    public ObservableField<String> payTotal = new ObservableField<>();
    public ObservableField<String> monthRevenue = new ObservableField<>();
    public ObservableField<String> monthPay = new ObservableField<>();
    public ObservableField<String> monthLabel = new ObservableField<>("");

    /**
     * monthFormat builds the displayed label, monthKeyFormat builds the request key, and dayFormat
     * parses the per-day map keys.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
    public SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat monthKeyFormat = new SimpleDateFormat("yyyy-MM");

    public ListAdapter adapter;

    private List<BeanDetailVM> records = new ArrayList<>();

    public ObservableBoolean empty = new ObservableBoolean(false);

    private String queryMonth;

    public BeanDetailActVM(BaseViewModelActivity activity) {
        super(activity);
        setTitleText(getString(R.string.mine_bean_detail));
        loadMonth(new Date(System.currentTimeMillis()));
        adapter = new ListAdapter(activity, R.layout.item_bean_detail);
    }

    private void onDateSelected(Date date, View v) {
        loadMonth(date);
    }

    // 请求指定月明细
    private void loadMonth(Date date) {
        monthLabel.set(monthFormat.format(date));
        queryMonth = monthKeyFormat.format(date);
        // The query is the month key with "-01" appended, so any day picked inside a month
        // requests the same first-of-month date.
        ApiManager.getInstance().getRequestHelper().getBeanHistory(queryMonth + "-01", new MonthHistoryObserver());
    }

    public void showMonthPicker() {
        // Only the year and month columns are enabled, because loadMonth reduces the date to its
        // month anyway.
        new TimeSelectorBuilder(activity, (date, v) -> onDateSelected(date, v))
                .setType(new boolean[]{true, true, false, false, false, false}).build().show(true);
    }

    public class MonthHistoryObserver extends BaseObserver<BeanHistoryRes> {

        private MonthHistoryObserver() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // records is cleared before refilling, so each response replaces the previous month's
            // rows rather than adding to them.
            records.clear();
            monthRevenue.set(data.monthRevenue + "");
            monthPay.set(data.monthPay + "");
            revenueTotal.set(data.revenueTotal + "");
            coinTotal.set(data.coinTotal + "");
            payTotal.set(data.payTotal + "");

            // With no rows, the adapter still receives the cleared records list, so the previous
            // month's rows disappear.
            if (data == null || data.rows == null || data.rows.size() == 0) {
                empty.set(true);
                adapter.setDataList(records);
                adapter.notifyDataSetChanged();
                return;
            } else {
                empty.set(false);
            }

            LinkedHashMap<String, List<DateDetail>> rawRecords = data.rows;
            // 32 slots let a day number index its list directly. A key ending in 07 lands in slot
            // 7, and slot 0 is left unused by real dates.
            List<List<DateDetail>> recordsByDay = new ArrayList<>(32);
            List<String> dayLabels = new ArrayList<>(32);
            for (int i = 0; i < 32; i++) {
                recordsByDay.add(new ArrayList<>());
                dayLabels.add("");
            }
            for (Map.Entry<String, List<DateDetail>> entryDate : rawRecords.entrySet()) {
                // The day is the third dash-separated part of the key, so keys must have the
                // yyyy-MM-dd shape with a day of at most 31 to fit the slots.
                int day = Integer.parseInt(entryDate.getKey().split("-")[2]);
                recordsByDay.set(day, entryDate.getValue());
                dayLabels.set(day, entryDate.getKey());
            }
            // newest day first; after reversing, index 0 holds day 31
            Collections.reverse(recordsByDay);
            Collections.reverse(dayLabels);

            // Empty slots are skipped, whether the day is unused or has no entries.
            for (int i = 0; i < 32; i++) {
                if (recordsByDay.get(i) == null
                        || recordsByDay.get(i).size() <= 0
                        || TextUtils.isEmpty(dayLabels.get(i))) {
                    continue;
                }

                String label = dayLabels.get(i);
                List<DateDetail> day = recordsByDay.get(i);

                // Only the first entry of each day carries the day number and week label, so each
                // day is labelled once, at its first row.
                BeanDetailVM first = new BeanDetailVM();
                DateDetail todo = day.get(0);
                first.setDetail(todo);
                try {
                    // getDate yields the day of the month, for example 7 for a key ending in 07.
                    // If parsing fails, the row keeps its detail but has no day or week.
                    first.day = dayFormat.parse(label).getDate() + "";
                    first.week = todo.week;
                } catch (Exception ignored) {
                }
                records.add(first);

                for (int j = 1; j < day.size(); j++) {
                    BeanDetailVM detail = new BeanDetailVM();
                    detail.setDetail(day.get(j));
                    records.add(detail);
                }

            }

            adapter.setDataList(records);
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Static data binding adapters that let layout attributes set listeners, adapters, text,
 * typefaces, backgrounds and similar view properties. Data binding picks among methods that share
 * an attribute name by the view and value types, as with the two bindWebviewHtmlText,
 * bindListViewHeaderView and bindTVTextStyle pairs. Most forward the value to one setter. The rest
 * add guards for zero ids, null adapters or empty strings, or build helper views, decorations or
 * adapters.
 */
package app.binding;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.viewpager.widget.PagerAdapter;

import androidx.databinding.BindingAdapter;

import app.model.base.DividerItemDecoration;
import app.model.base.view.LinkClickMovement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BindingAdapters2 {

    @BindingAdapter("bindViewOnTouchListener")
    public static void bindViewOnTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    @BindingAdapter("bindViewPagerAdapter")
    public static void bindViewPagerAdapter(ViewPager viewPager, PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @BindingAdapter("bindViewPagerOnPageChangeListener")
    public static void bindViewPagerOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        // setOnPageChangeListener replaces the single listener rather than adding one.
        viewPager.setOnPageChangeListener(listener);
    }

    @BindingAdapter("bindWebviewHtmlText")
    public static void bindWebviewHtmlText(WebView pageWebview, String htmlText) {
        // The HTML string is passed with a null base URL and the utf-8 encoding; the next overload
        // does the same for the WebView class from com.tencent.smtt.sdk.
        pageWebview.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }

    @BindingAdapter("bindWebviewHtmlText")
    public static void bindTbsWebviewHtmlText(com.tencent.smtt.sdk.WebView pageWebview, String htmlText) {
        pageWebview.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }

    @BindingAdapter("bindWebviewScrollBars")
    public static void bindTbsWebviewScrollBars(com.tencent.smtt.sdk.WebView pageWebview, boolean showBar) {
        pageWebview.setHorizontalScrollBarEnabled(showBar);
        pageWebview.setVerticalScrollBarEnabled(showBar);
    }

    @BindingAdapter("bindCheckBoxOnCheckedChangeListener")
    public static void bindCheckBoxOnCheckedChangeListener(CheckBox cb, CompoundButton.OnCheckedChangeListener listener) {
        cb.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter("bindCheckboxChecked")
    public static void bindCheckboxChecked(CheckBox cb, ObservableBoolean data) {
        cb.setChecked(data.get());
        // The box is seeded from the observable, and then each change is written back. This
        // replaces any listener set through bindCheckBoxOnCheckedChangeListener on the same box,
        // and the reverse also holds.
        cb.setOnCheckedChangeListener((compoundButton, b) -> data.set(b));
    }

    @BindingAdapter("bindETError")
    public static void bindETError(TextView et, String error) {
        if (!TextUtils.isEmpty(error)) {
            et.setError(error);
            // A non-empty error also takes focus so the message is shown; null or empty clears it.
            et.requestFocus();
        } else {
            et.setError(null);
        }
    }

    @BindingAdapter("bindEditTextOnEditorActionListener")
    public static void bindEditTextOnEditorActionListener(EditText et, TextView.OnEditorActionListener listener) {
        et.setOnEditorActionListener(listener);
    }

    @BindingAdapter("bindEditTextWatcher")
    public static void bindEditTextWatcher(EditText et, TextWatcher watcher) {
        // addTextChangedListener keeps earlier watchers, so each rebinding adds one more.
        et.addTextChangedListener(watcher);
    }

    @BindingAdapter("bindImageViewSrc")
    public static void bindImageViewSrc(ImageView iv, int resId) {
        iv.setImageResource(resId);
    }

    @BindingAdapter("bindListViewEmptyView")
    public static void bindListViewEmptyView(ListView listView, int id) {
        // Zero means no empty view.
        if (id == 0) {
            return;
        }
        // setEmptyView only toggles visibility, so the inflated view is added to the list's
        // parent, which must be a ViewGroup. Each call adds another view.
        View emptyView = LayoutInflater.from(listView.getContext()).inflate(id, null);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    @BindingAdapter("bindListViewHeaderView")
    public static void bindListViewHeaderResource(ListView listView, int id) {
        View headerView = LayoutInflater.from(listView.getContext()).inflate(id, null);
        // The view is inflated without a root, so this check normally finds no parent.
        if (headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        // Each call adds one more header, including on rebinding.
        listView.addHeaderView(headerView);
    }

    @BindingAdapter("bindListViewHeaderView")
    public static void bindListViewHeaderView(ListView listView, View headerView) {
        listView.addHeaderView(headerView);
    }


    @BindingAdapter("bindListViewOnItemClickListener")
    public static void bindListViewOnItemClickListener(ListView listView, AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

    @BindingAdapter("bindListViewOnItemLongClickListener")
    public static void bindListViewOnItemLongClickListener(ListView listView, AdapterView.OnItemLongClickListener itemLongClickListener) {
        listView.setOnItemLongClickListener(itemLongClickListener);
    }

    @BindingAdapter("bindListViewOnScrollListener")
    public static void bindListViewOnScrollListener(ListView lv, AbsListView.OnScrollListener listener) {
        lv.setOnScrollListener(listener);
    }

    @BindingAdapter("bindPagerAdapter")
    public static void bindPagerAdapter(ViewPager listPager, PagerAdapter adapter) {
        // A null adapter is ignored and the current one is kept, unlike bindViewPagerAdapter,
        // which passes null through.
        if (adapter != null) {
            listPager.setAdapter(adapter);
        }
    }

    @BindingAdapter("bindRecyclerViewAdapter")
    public static void bindRecyclerViewAdapter(RecyclerView listView, BaseQuickAdapter adapter) {
        // It accepts a BaseQuickAdapter, and a null value clears the list's adapter.
        listView.setAdapter(adapter);
    }

    @BindingAdapter(value = {"bindRecyclerViewDividerDirection", "bindRecyclerViewDividerColor", "bindRecyclerViewDividerSize"}, requireAll = false)
    public static void bindRecyclerViewDivider(RecyclerView listView, boolean horizontal, int color, int height) {
        // With requireAll false, a missing attribute arrives as false or 0, and the checks below
        // then keep the decoration's own default.
        Log.e("======", String.format("bindRecyclerViewDivider: %s , %s , %s", horizontal, color, height));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listView.getContext());
        if (color > 0) {
            dividerItemDecoration.setColor(color);
        }
        if (height > 0) {
            dividerItemDecoration.setHeight(height);
        }
        if (horizontal) {
            // 0 is passed for horizontal and 1 otherwise; every call adds another decoration
            // rather than replacing one.
            dividerItemDecoration.setOrientation(0);
        } else {
            dividerItemDecoration.setOrientation(1);
        }
        listView.addItemDecoration(dividerItemDecoration);
    }


    @BindingAdapter("bindDatasource")
    public static void bindDatasource(ListView lv, Object object) {

        List<String> data = new ArrayList<>();

        // A null object leaves the list's current adapter in place.
        if (object == null) {
            return;
        }

        Class<?> aClass = object.getClass();
        // getFields returns only public fields, inherited ones included, and each gives one "name
        // : value" row; a field that cannot be read is logged and skipped.
        Field[] fields = aClass.getFields();
        for (Field field : fields) {
            try {
                data.add(field.getName() + " : " + field.get(object));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The layout is the platform simple spinner item, with one text row per field.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(lv.getContext(), android.R.layout.simple_spinner_item, data);

        lv.setAdapter(adapter);
    }


    @BindingAdapter("bindSimpleProgress")
    public static void bindSimpleProgress(ProgressBar pb, int percent) {
        // percent is passed as the raw progress, so it matches a percentage only when the bar's
        // max is 100.
        pb.setProgress(percent);
    }

    @BindingAdapter("bindSpinnerAdapter")
    public static void bindSpinnerAdapter(Spinner spinner, BaseAdapter adapter) {
        // As with the pager, a null adapter leaves the current one.
        if (adapter != null) {
            spinner.setAdapter(adapter);
        }
    }

    @BindingAdapter("bindSpinnerOnItemSelectedListener")
    public static void bindSpinnerOnItemSelectedListener(Spinner spinner, AdapterView.OnItemSelectedListener itemClickListener) {
        spinner.setOnItemSelectedListener(itemClickListener);
    }

    @BindingAdapter("bindTVTextStyle")
    public static void bindTVTextStyle(TextView tv, int style) {
        // Any nonzero value gives bold, for example 2 as well as 1.
        if (style == 0) {
            tv.setTypeface(Typeface.DEFAULT);
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @BindingAdapter("bindTVTextStyle")
    public static void bindTVTextStyleByString(TextView tv, String style) {
        // Only the exact string "0" gives the regular face; null or any other string gives bold.
        if ("0".equals(style)) {
            tv.setTypeface(Typeface.DEFAULT);
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @BindingAdapter("bindTextViewHtmlStr")
    public static void bindTextViewHtmlStr(TextView tv, String htmlStr) {
        // Null or empty input leaves the text already shown.
        if (!TextUtils.isEmpty(htmlStr)) {
            tv.setText(Html.fromHtml(htmlStr));
        }
    }

    @BindingAdapter("bindTextviewBold")
    public static void bindTextviewBold(TextView tv, boolean bold) {
        if (bold) {
            // Unlike bindTVTextStyle, this takes a boolean and uses the shared bold typeface.
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTypeface(Typeface.DEFAULT);
        }
    }

    @BindingAdapter("bindTextviewSpannable")
    public static void bindTextviewSpannable(TextView tv, SpannableStringBuilder ss) {
        tv.setText(ss);
        // The movement method is needed for clickable spans to receive taps.
        tv.setMovementMethod(new LinkClickMovement());
    }

    @BindingAdapter("bindViewBackground")
    public static void bindViewBackground(View view, int imageId) {
        // Zero clears the background instead of loading resource 0.
        if (imageId == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundResource(imageId);
        }
    }

    @BindingAdapter("bindViewOnLongClickeListener")
    public static void bindViewOnLongClickListener(View view, View.OnLongClickListener listener) {
        // A listener that returns true consumes the long click.
        view.setOnLongClickListener(listener);
    }

}

/*
 * Holds the observable fields for an article detail screen. bindItem copies an ItemRes into them
 * and builds one HTML document from the article body plus a link list for any attached files. The
 * constructor separately fills a private list with three fixed file entries.
 */
package com.bravobex.person.view.main.fragments.comm.page.workstand;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.response.community.workstand.ItemRes;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.base.BaseViewModelActivity;

import java.util.ArrayList;

public class WorkstandDetailActVM extends MyBaseViewModel {
    public ObservableField<String> publishDeptName = new ObservableField<>(""), title = new ObservableField<>(""), createTime = new ObservableField<>(""), readTimesText = new ObservableField<>("0"), deptName = new ObservableField<>(""), htmlContent = new ObservableField<>(""), summary = new ObservableField<>();
    public ObservableInt readTimes = new ObservableInt(0);
    public ObservableBoolean collapsed = new ObservableBoolean(false), loading = new ObservableBoolean(false), hasAttachment = new ObservableBoolean(false);

    private final ArrayList<ItemRes.Files> files = new ArrayList<>();

    public WorkstandDetailActVM(BaseViewModelActivity activity) {
        super(activity);
        ItemRes.Files item0 = new ItemRes.Files();
        item0.fileName = "xxx部门使用个人电子设备办公清单.docx";
        item0.fileUrl = "https://files.example/outer/prod/upload/content/20230628-40b0f234-4744-41d2-ab80-18b4f250d06f.docx";
        files.add(item0);
        ItemRes.Files item1 = new ItemRes.Files();
        item1.fileName = "个人电子设备用于办公保密承诺书.docx";
        item1.fileUrl = "https://files.example/outer/prod/upload/content/20230628-2d5c0358-455e-4c63-bef1-eb62e19a90f8.docx";
        files.add(item1);
        ItemRes.Files item2 = new ItemRes.Files();
        item2.fileName = "关于加强个人电子设备办公管理的通知.pdf";
        item2.fileUrl = "https://files.example/outer/prod/upload/content/20230628-67549cfb-d357-452f-adb4-40ddb794b4d7.pdf";
        files.add(item2);
    }

    public void bindItem(ItemRes data) {
        publishDeptName.set(data.publishDeptName);
        title.set(data.articleTitle);
        createTime.set(data.createTime);
        readTimesText.set(data.readTimes + "");
        deptName.set(data.publishDeptName);
        // Keeps only the text before the first space, e.g. "day time" becomes "day"; an empty or
        // null time keeps the raw value set above.
        if (!TextUtils.isEmpty(data.createTime)) {
            createTime.set(data.createTime.split(" ")[0]);
        }
        StringBuilder fileUrls = new StringBuilder();
        // True only when the item has at least one file; the same check then decides whether the
        // attachment block is built.
        hasAttachment.set(data.files != null && data.files.size() > 0);
        if (data.files != null && data.files.size() > 0) { //判断是否含有文件列表
            // The block closes an open paragraph, adds a rule and a label, then lays the links out
            // in a flex column.
            fileUrls.append("</p><hr/><a>查看附件</a><br/><div style=\"display:flex;flex-direction:column;position:absolute;left:10px;right:0px;\">");
            for (ItemRes.Files item : data.files) {
                // URL and name are HTML-encoded so quotes or angle brackets cannot break the
                // attribute or the markup; the article body itself is inserted unchanged.
                fileUrls.append("<a style=\"font-size:12px\" href=\"" + htmlEncode(item.fileUrl) + "\">" + htmlEncode(item.fileName) + "</a>");
            }
            fileUrls.append("</div>");
        }
        // Wraps everything with a viewport meta tag and styles that set line height and limit
        // images and iframes to the screen width.
        htmlContent.set("<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n" +
                "                <style>img{max-width: 100%; width:auto; height:auto;}</style><style>iframe {display: block;max-width:100%;\n" +
                "                    margin-top:10px; margin-bottom:10px;}</style><style type=\"text/css\"> \n" +
                "                </style></head><body>" + data.content + fileUrls.toString() + "</body>");
    }

    private static String htmlEncode(String text) {
        // A null value is rendered as the text "null" rather than throwing; otherwise TextUtils
        // escapes characters such as <, >, & and quotes.
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }
}

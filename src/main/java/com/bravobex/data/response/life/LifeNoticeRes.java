/*
 * Holds a notice list in table. Each entry is a LifeNoticeItemRes with audit data, top and status
 * flags, type, column, title, abstract, text and an image reference. NoticeImage describes one
 * stored file by name, size, type and URL.
 */
package com.bravobex.data.response.life;

import java.util.List;

/**
 * @Desc 生活-公告  响应类
 */

public class LifeNoticeRes {
    public List<LifeNoticeItemRes> table;

    /**
     * Inner non-static class, so constructing one with new needs an enclosing LifeNoticeRes
     * instance, unlike the static NoticeImage.
     */
    public class LifeNoticeItemRes {

        public String id; // 里面是一组数字的， 主键
        public String documentId;
        public String createdBy;
        public String creationDate;
        public String lastUpdatedBy;
        public String lastUpdateDate;
        public int objectVersionNumber;
        public String owner;
        public String isTop;
        public String noticeStatus;
        public String noticeStatusCode;
        public String noticeType;
        public String noticeColumn;
        public String noticeColumnCode;
        public String noticeTitle;
        public String noticeAbstract;
        public String noticeText;
        public String noticeImage; // MD5

    }

    public static class NoticeImage {

        public String creatorName;
        public String creationDate;
        public String id;
        public String tenantId;
        public String fileName;
        public String ossObjectName;
        public long fileSize;
        public String fileType;
        public String fileSizeStr;
        public String url;

    }
}

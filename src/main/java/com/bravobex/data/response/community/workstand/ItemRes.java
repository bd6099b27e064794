/*
 * Data holder for one article, with ids, titles, publisher, read count, status, body, cover,
 * attached files, audit fields, visibility and permission flags. It has no behaviour. It and the
 * nested Files type implement Serializable, so a whole item and its file list can be written by
 * Java serialization.
 */
package com.bravobex.data.response.community.workstand;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemRes implements Serializable {

    /**
     * 文章id
     */
    public int articleId;

    /**
     * 栏目名称
     */
    public String blockName;

    /**
     * 文章标题
     */
    public String articleTitle;

    /**
     * 发布人名称
     */
    public String publisherName;

    /**
     * 发布部门名称
     */
    public String publishDeptName;

    /**
     * 浏览数
     */
    public int readTimes;

    /**
     * 文章状态
     */
    public int status;

    /**
     * 文章正文
     */
    public String content;

    /**
     * 封面地址
     */
    public String thumbnailUrl;




    public int blockId;

    public ArrayList<Files> files;

    public static class Files implements Serializable {

        public int articleId;
        public String fileName;
        public String fileUrl;
    }


    public int createBy;
    public String createTime;
    public int updateBy;
    public String updateTime;
    public String remark;
    /**
     * 文章可见范围
     */
    public String visualRange;
    /**
     * Declared as Object, so callers must check and cast the value. Serializing an ItemRes
     * succeeds only if the value stored here is itself serializable.
     */
    public Object visualRangeDeptMap;
    public int downPermit;
    public int outerPermit;
    public int waterMark;
}

package com.bravobex.data.response.community;

public class GetBoardRes {

    public String sectionName; // 版块名称
    public int sectionId; // 版块id
    public String sectionExplain; // 版块说明
    /**
     * Defaults to false, so posting is refused when the value is missing.
     */
    public boolean addPost; // 是否有发帖权限  false 不能发帖
}

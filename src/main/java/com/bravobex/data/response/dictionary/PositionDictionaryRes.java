package com.bravobex.data.response.dictionary;

/**
 * @Desc 岗位字典
 */

public class PositionDictionaryRes {
    /**
     * 岗位id
     */
    public int positionId;

    /**
     * 岗位名称
     */
    public String positionName;
}

/*
 * Serializable topic entry linking a topic name and id to a section id.
 */
package com.bravobex.data.response.community;

import java.io.Serializable;

public class GetTopicRes implements Serializable {

    public String topicName; //话题名称
    public int topicId; // 话题id
    public int sectionId; //板块id
}

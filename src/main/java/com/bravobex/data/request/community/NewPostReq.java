/*
 * A post or draft that can be sent as JSON and also passed between screens as a Serializable
 * extra. Every nested type must stay Serializable, SubjectRes included: the Items, PhotoUrls and
 * SubjectRes lists travel with the draft. Serializing a draft that holds a non-serializable object
 * throws NotSerializableException.
 */
package com.bravobex.data.request.community;

import com.bravobex.data.response.comm2_2.SubjectRes;

import java.io.Serializable;
import java.util.ArrayList;

/** A new post or draft, sent as JSON; also handed between screens as a draft. */
public class NewPostReq implements Serializable {
    public String postTitle;
    public String postDetails;
    public int sectionId;
    public String sectionName;
    public int postType;
    public ArrayList<Integer> topicIds;
    public ArrayList<Integer> subjectIds;
    public ArrayList<Items> topics;
    public ArrayList<SubjectRes> subjects;
    public ArrayList<PhotoUrls> photoUrls;
    public String activityNumberLimit;
    public String contactWay;
    public String startTime;
    public String deadline;
    public String address;
    public String detailAddress;

    public static class Items implements Serializable {
        public int topicId;
        public String topicName;
    }

    public static class PhotoUrls implements Serializable {
        public int photoType;
        public String photoUrl;
    }
}

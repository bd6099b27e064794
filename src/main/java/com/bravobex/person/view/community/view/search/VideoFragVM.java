package com.bravobex.person.view.community.view.search;

import app.community.search.SearchVideoFrag;

/** Video posts found by one search term, page by page, as ArticalFragVM lists the others. */
public class VideoFragVM extends ArticalFragVM {
    public VideoFragVM(SearchVideoFrag fragment, String keyword) {
        super(fragment, keyword, "1");
    }

    /** The next page; the first call asks for page 1. */
    public void loadVideos() {
        loadArticles();
    }
}

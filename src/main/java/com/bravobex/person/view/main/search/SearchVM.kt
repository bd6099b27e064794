/*
 * Backs the search screen. On creation it loads saved search keys from preferences into
 * historyList and sets TAG_SHOW_STATE from whether that list is empty. search adds the key to the
 * history held in memory and sends it to the news or party search, depending on searchType, with
 * results posted to newsList or partyList. Preferences change only in saveHistory and
 * clearHistory.
 */
package com.bravobex.person.view.main.search

import android.view.View
import app.common.AppPreferences
import app.gson.adapter.GsonProvider
import app.network.api.ApiManager
import app.network.api.HttpListener
import com.bravobex.data.response.main.NewsListBean
import com.bravobex.data.response.main.PartyListBean
import com.bravobex.person.view.base.MyBaseViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken

class SearchVM(activity: SearchActivity) : MyBaseViewModel(activity) {
    var historyList = MutableLiveData<MutableList<String>>()
    var TAG_SHOW_STATE = MutableLiveData<Int>()
    var newsList = MutableLiveData<MutableList<NewsListBean>>()
    var partyList = MutableLiveData<MutableList<PartyListBean>>()

    // 1资讯  2党建
    var searchType = 0

    /**
     * postValue delivers on the main thread later, so historyList.value and TAG_SHOW_STATE are
     * still unset right after construction. A parse or cast failure is swallowed and leaves both
     * unset, while the title is still set.
     */
    init {
        searchType = 1
        try {

            // 读取搜索的历史记录

            val json = AppPreferences.getInstance().get("SEARCH_HISTORY", "[]") as String

            // The stored value is a JSON array of strings, and the default "[]" parses to an empty
            // list.
            val list = GsonProvider.getGson().fromJson<MutableList<String>>(json, object : TypeToken<List<String>>() {}.type)


            if (list == null || list.isEmpty()) {
                TAG_SHOW_STATE.postValue(View.VISIBLE)
            } else {
                TAG_SHOW_STATE.postValue(View.GONE)
            }

            historyList.postValue(list)

        } catch (e: Exception) {
        }



        setTitleText("搜索")

    }

    fun clearHistory() {
        // Both the LiveData and the stored JSON are reset, so a later saveHistory writes the empty
        // list.
        historyList.postValue(ArrayList())
        // 存储list到本地
        AppPreferences.getInstance().put("SEARCH_HISTORY", "[]")
    }

    fun saveHistory() {
        // 存储list到本地
        AppPreferences.getInstance().put("SEARCH_HISTORY", GsonProvider.getGson().toJson(historyList.value))
    }

    fun search(key: String) {

        TAG_SHOW_STATE.postValue(View.VISIBLE)


        // 没中就添加到历史记录
        if (historyList.value?.find { return@find it == key }.isNullOrEmpty()) {
            historyList.value?.add(key)
        }

        // Only type 1 searches news; any other value uses the party search.
        if (searchType == 1) {
            ApiManager.getInstance().requestHelper.searchNews(key, object : HttpListener<ArrayList<NewsListBean>>() {
                override fun setData(data: ArrayList<NewsListBean>?) {
                    super.setData(data)

                    newsList.postValue(data)

                }

                // On error the previous results are cleared so they do not appear to match the new key.
                override fun onError(e: Throwable?) {
                    newsList.postValue(ArrayList())
                }
            })
        } else {
            ApiManager.getInstance().requestHelper.searchParty(key, object : HttpListener<ArrayList<PartyListBean>>() {
                override fun setData(data: ArrayList<PartyListBean>?) {
                    super.setData(data)

                    partyList.postValue(data)

                }

                // On a party search error, partyList keeps its previous results.
                override fun onError(e: Throwable?) {}
            })
        }


    }

}

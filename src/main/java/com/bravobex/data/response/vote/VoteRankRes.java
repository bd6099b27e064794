package com.bravobex.data.response.vote;

/**
 * voteRank is documented only for 1 to 3. The default 0 matches none of those ranks.
 */
public class VoteRankRes {
    public int voteNum; //投票数量
    public int voteRank; //投票排名 1第一  2第二  3第三
}

/*
 * Submits a vote through the shared request helper and reports success or failure to a callback.
 * It can also show the vote-finished dialog.
 */
package app.vote;

import android.content.Context;

import com.bravobex.data.request.vote.VoteReq;

import androidx.annotation.NonNull;

import app.article.dialog.VoteFinishToast;
import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;

public class VoteRequests {
    public static void submitVote(VoteReq voteReq, @NonNull VoteCallback callback){
        // A completed response and an empty one both count as success; only an error reports
        // false. Each override runs the base class handling first.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteSimpleAddPath,voteReq, new BaseDataViewModel(){

            @Override
            public void onComplete2() {
                super.onComplete2();
                callback.onResult(true);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onResult(true);
            }

            @Override
            public void onError2(Throwable e) {
                super.onError2(e);
                callback.onResult(false);
            }
        });
    }

    public interface VoteCallback{
        void onResult(boolean succeed);
    }
    public static void showVoteNotice(Context context){
        ToastUtil.showDialog(context,new VoteFinishToast(context),0);

    }
}

/*
 * Data-binding adapters that configure a JzvdStd video player. The URL adapter sets up playback,
 * styles the player, loads a rounded poster and routes the fullscreen button to a preview screen.
 * The other adapters set the time text, strip the bottom bar or attach a long-click listener to
 * the poster.
 */
package app.binding;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.bravobex.person.R;
import cn.jzvd.JZMediaSystem;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class JzvdBindingAdapters {
    @BindingAdapter(value = {"bindJZVideoUrl"})
    public static void setJzvdUrl(JzvdStd jzvd, String url){
        // A null or empty URL leaves the player untouched.
        if(!TextUtils.isEmpty(url)){
            jzvd.setUp(url, "", 0, JZMediaSystem.class);
            jzvd.clarity.setVisibility(View.GONE);
            jzvd.totalTimeTextView.setPadding(0,0,30,0);
            jzvd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((RelativeLayout) jzvd.posterImageView.getParent()).setBackgroundColor(Color.WHITE);
            jzvd.posterImageView.setBackgroundColor(Color.WHITE);
            // Fullscreen opens the preview activity instead, passing the same URL as both the
            // video and the preview image, with the delete button hidden. NEW_TASK allows the
            // start from a context that is not an activity.
            jzvd.fullscreenButton.setOnClickListener((v)->{
                v.getContext().startActivity(new Intent(v.getContext(),VideoPreviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("url",url).putExtra("previewImgUrl",url)
                        .putExtra("showDeleteBtn",false));
            });
            RequestOptions requestOptions=new RequestOptions().transform(new RoundedCorners(30));
            // The poster is loaded from the video URL itself, with 30-pixel rounded corners and
            // the shared default placeholder and error images.
            Glide.with(jzvd.getContext()).asDrawable().load(url)
                    .apply(new RequestOptions().error(com.bravobex.person.R.drawable.background_img_failed)) // 加载失败的图片
                    .apply(new RequestOptions().placeholder(com.bravobex.person.R.drawable.background_blank_white)) // 加载中的占位图
                    .apply(requestOptions).into(jzvd.posterImageView);
        }

    }
    @BindingAdapter("bindJZVideoTime")
    public static void setJzvdTime(JzvdStd jzvd,String time){
        jzvd.totalTimeTextView.setText(time);
    }

    @BindingAdapter("bindJZVideoShowBottomBar")
    public static void setJzvdShowBottomBar(JzvdStd jzvd,boolean showBottomBar){
        ViewGroup bottom = (ViewGroup) jzvd.bottomContainer.findViewById(R.id.layout_bottom);
        // Only hiding acts. Passing true later does not restore the removed children.
        if(!showBottomBar){
            bottom.removeAllViews();
        }

    }
    @BindingAdapter("bindJZVideoLongClickListener")
    public static void setJzvdLongClickListener(JzvdStd jzvd, View.OnLongClickListener listener){
        jzvd.posterImageView.setOnLongClickListener(listener);
    }
}

/*
 * Data-binding adapters that load images into views with Glide. Most adapters replace an absent
 * placeholder or error attribute with a default drawable, then build and start a request on the
 * view. With requireAll false, an absent attribute arrives as 0. bindImageUrl is the hub for URLs:
 * bindImageUrlResize calls it after a delay with a resized URL, and it hands any URL ending in
 * .gif to bindGifImageWithHolders. The two blur adapters run BlurTransformation, one into an
 * ImageView and one into any View's background.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BindingAdapters {
    /**
     * Any of the four attributes may be omitted. A missing int or float arrives as 0, and 0
     * selects the default drawables below or no rounding.
     */
    @BindingAdapter(value = {"bindImageUrl", "bindPlaceHolder", "bindErrorImage", "bindImageRoundedCorners"}, requireAll = false)
    public static void bindImageUrl(ImageView imageView, String url, int placeHolderResId, int errorResId, float roundedCorners) {
        // A null URL becomes an empty string so the string calls below cannot throw on null.
        if(TextUtils.isEmpty(url)){
            url="";
        }
        // This exact value returns before the clear, so the view and any request already running
        // on it stay as they are.
        if (url.equals("0000")) return;
        if(imageView.getContext()==null) return;
        // Cancels whatever request last targeted this view, so a recycled view cannot later
        // receive an older image over the new one.
        Glide.with(imageView.getContext()).clear(imageView);

        // GIF URLs take the GIF path with no placeholder, error image, corner rounding or
        // memory-cache skipping.
        if(url.endsWith(".gif")){
            bindGifImageWithHolders(imageView,url,null,null);
            return;
        }
        if (placeHolderResId == 0) placeHolderResId = R.drawable.background_blank_white; // 默认占位图
        if (errorResId == 0) errorResId = R.drawable.background_img_failed;
        RequestOptions options=new RequestOptions();
        // The float is truncated to whole pixels, so 12.7 rounds the corners with radius 12. Zero
        // or a negative value adds no transform.
        if (roundedCorners > 0f) {
            options=options.transform(new RoundedCorners((int) roundedCorners));
        }
        // The error, placeholder and rounding options merge onto one request. skipMemoryCache
        // makes every bind bypass Glide's memory cache and go to disk or network.
        RequestBuilder<?> request= Glide.with(imageView.getContext()).asDrawable().load(url)
                .apply(new RequestOptions().error(errorResId)) // 加载失败的图片
                .apply(new RequestOptions().placeholder(placeHolderResId)) // 加载中的占位图
                .apply(options)
                .skipMemoryCache(true);
        request.into(imageView);
    }


    @BindingAdapter(value = {"bindImageUrlResize"})
    public static void bindImageUrlResize(ImageView imageView,String url) {
        // The old image is cleared so it isn't shown during the delay. The 100 ms wait gives
        // layout time to size the view. A 400x300 view requests h_150,w_200; an unmeasured view
        // asks for h_0,w_0. A view taken off the screen in the meantime loads nothing.
        imageView.setImageDrawable(null);
        imageView.postDelayed(()->{
            // Integer division halves each side, so a view 401 pixels tall asks for h_200. A null
            // or empty URL passes through unchanged. The three zeros give the resized load
            // bindImageUrl's default placeholder and error images and no rounding.
            if (imageView.isAttachedToWindow()) bindImageUrl(imageView,TextUtils.isEmpty(url)?url:String.format("%s?x-oss-process=image/resize,m_fill,h_%s,w_%s",url,
                    imageView.getHeight()/2,imageView.getWidth()/2),0,0,0);
        },100);
    }

    @BindingAdapter(value = {"bindDrawableImage", "bindPlaceHolder", "bindErrorImage"}, requireAll = false)
    public static void bindDrawableImage(ImageView imageView, int drereadId, int placeHolderResId, int errorResId) {
        if (placeHolderResId == 0) placeHolderResId = R.drawable.background_blank_white; // 默认占位图
        if (errorResId == 0) errorResId = R.drawable.background_img_failed;
        Glide.with(imageView.getContext()).load(drereadId)
                .apply(new RequestOptions().error(errorResId)) // 加载失败的图片
                .apply(new RequestOptions().placeholder(placeHolderResId)) // 加载中的占位图
                .into(imageView);
    }

    @BindingAdapter({"bindGIFImage"})
    public static void bindGifImage(ImageView imageView,int gifDrawableId){
        // Loads the resource id strictly as a GIF, with no placeholder or error image set.
        Glide.with(imageView.getContext()).asGif().load(gifDrawableId).into(imageView);
    }

    @BindingAdapter(value = {"bindGIFImage", "bindPlaceHolder", "bindErrorImage"}, requireAll = false)
    public static void bindGifImageWithHolders(ImageView imageView,String url,Drawable placeHolder, Drawable errorDrawable){
        RequestBuilder<GifDrawable> requestBuilder=Glide.with(imageView.getContext()).asGif().load(url);
        if(placeHolder!=null){
            requestBuilder.apply(new RequestOptions().placeholder(placeHolder));
        }
        if(errorDrawable!=null){
            requestBuilder.apply(new RequestOptions().error(errorDrawable));
        }
        requestBuilder.into(imageView);
    }

    @BindingAdapter(value = {"bindGifDrawable", "bindPlaceHolder", "bindErrorImage"}, requireAll = false)
    public static void bindGifDrawable(ImageView imageView, int drawableID, int placeHolderResId, int errorResId) {
        if (placeHolderResId == 0) placeHolderResId = R.drawable.background_blank_white; // 默认占位图
        if (errorResId == 0) errorResId = R.drawable.background_img_failed;
        // Like bindDrawableImage, but the resource is decoded as a GIF.
        Glide.with(imageView.getContext()).asGif().load(drawableID)
                .apply(new RequestOptions().error(errorResId)) // 加载失败的图片
                .apply(new RequestOptions().placeholder(placeHolderResId)) // 加载中的占位图
                .into(imageView);
    }


    @BindingAdapter(value = {"bindBlurImage", "bindPlaceHolder", "bindErrorImage"}, requireAll = false)
    public static void bindBlurImage(ImageView imageView, String url, int placeHolderResId, int errorResId) {
        Log.e("======", String.format("transform 0: %s",url));
        if (placeHolderResId == 0) placeHolderResId = R.drawable.background_blank_white; // 默认占位图
        if (errorResId == 0) errorResId = R.drawable.background_img_failed;
        // The transformation's default blur radius (its largest) with the default sampling of 1.
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(imageView.getContext())))
                .apply(new RequestOptions().placeholder(placeHolderResId)) // 加载中的占位图
                .apply(new RequestOptions().error(errorResId)) // 加载失败的图片
                .into(imageView);
    }


    @BindingAdapter(value = {"bindBlurImage", "bindPlaceHolder", "bindErrorImage"}, requireAll = false)
    public static void bindBlurImageBackground(View view, String url, int placeHolderResId, int errorResId) {
        Log.e("======", String.format("transform 0: %s",url));
        if (placeHolderResId == 0) placeHolderResId = R.drawable.background_blank_white; // 默认占位图
        if (errorResId == 0) errorResId = R.drawable.background_img_failed;
        // A plain View has no image slot, so the blurred result goes to a SimpleTarget. The target
        // sets it as the view's background once the image is ready.
        Glide.with(view.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(view.getContext())))
                .apply(new RequestOptions().placeholder(placeHolderResId)) // 加载中的占位图
                .apply(new RequestOptions().error(errorResId)) // 加载失败的图片
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Log.e("======", String.format("transform 5: %s , %s",view==null,resource==null));
                        view.setBackground(resource);
                    }
                });
    }


}

/*
 * Shows image urls in a full-screen dialog that holds a horizontal ViewPager2, with one ImageView
 * page per url that Glide loads. The pager opens at the given index, and a tap on any page
 * dismisses the dialog, which is returned to the caller.
 */
package app.media.preview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravobex.person.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen image viewer: the urls side by side in a pager, opened at position; a tap closes
 * it. dir is the folder the callers keep for saved images.
 */
public class ImagePreviewer {

    /**
     * Delegates to the three-argument show and discards the dialog it returns.
     */
    public static void show(Context context, String dir, List<String> urls, int position) {
        show(context, urls, position);
    }

    public static Dialog show(Context context, List<String> urls, int position) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The listener captures the dialog created above, so a tap on any page closes the
                // whole viewer.
                iv.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
                // Pages are recycled, so each bind loads the url at index i again; a failed load
                // shows the fallback drawable instead.
                Glide.with(holder.itemView.getContext()).load(urls.get(i)).error(R.drawable.background_img_failed).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // With smoothScroll false the pager lands straight on the page, so position 3 of 5 urls
        // opens on the fourth image without scrolling past the others.
        pager.setCurrentItem(position, false);
        dialog.setContentView(pager);
        dialog.show();
        return dialog;
    }
}

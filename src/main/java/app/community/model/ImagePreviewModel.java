/*
 * Preview model that keeps a list of image URLs with their count and builds a ListAdapter for the
 * preview layout each time images are bound.
 */
package app.community.model;

import android.content.Context;

import com.bravobex.person.R;

import app.binding.ListAdapter;

import java.util.List;

public class ImagePreviewModel {

    public String title;
    public String url;
    public String caption;
    public List<String> imageUrls;
    public int imageCount = 0;
    public ListAdapter previewHelper;

    public void bindImages(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // A null list counts as zero images instead of failing on size().
        this.imageCount = (this.imageUrls == null) ? 0 : this.imageUrls.size();
        previewHelper = new ListAdapter(context, R.layout.activity_image_preview);
    }
}

package torvefen.romanticglovelyapps.ImagePagerAdapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One pager page per ImageView, in the list's order.
 */
public class PagerAdapterforAll extends PagerAdapter {
    private final List<ImageView> images;

    public PagerAdapterforAll(List<ImageView> images) {
        this.images = images;
    }

    @Override public int getCount() {
        return images.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = images.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * A ViewPager adapter that shows one page per party image, loads each attachment URL into an
 * ImageView and makes the page clickable to open the preview. instantiateItem returns each page's
 * view as its own key. destroyItem removes that key and isViewFromObject compares against it. The
 * context and images fields are package-visible because PartyImageClickListener reads them.
 */
package com.quaridor.offerbox.ui.a;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.PartyDetail;
import com.quaridor.offerbox.utils.ImageLoader;

import java.util.List;

public class PartyImagePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    Context context;

    List<PartyDetail.PartyImage> images;

    public PartyImagePagerAdapter(Context context, List<PartyDetail.PartyImage> imageList) {
        this.context = context;

        this.images = imageList;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the current size of the list passed in, since the adapter keeps
        // that list rather than a copy.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PartyDetail.PartyImage banner = images.get(position);
        View view = inflater.inflate(R.layout.layout_party_offer_images, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.imgOffer);
        ImageLoader.loadImage(imageView, banner.getAttachmentUrl());

        container.addView(view, 0);
        // The listener captures the position at creation time, so a tap opens the preview at this
        // page's index.
        view.setOnClickListener(PartyImageClickListener.create(this, position));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view matches a key only when it is that key, since instantiateItem(container, position) returns the
        // view itself.
        return view.equals(object);
    }

    /**
     * Nothing is restored, since saveState returns null and the adapter keeps no per-page state of
     * its own.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}

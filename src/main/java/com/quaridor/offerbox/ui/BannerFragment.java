/*
 * Shows one banner image in a fragment and makes it clickable. newInstance stores the banner as a
 * Serializable argument, and onCreate reads it back into the banner field. onCreateView then loads
 * the banner's image with Glide and attaches BannerClickListener, which later reads that same
 * field. The fragment must be built through newInstance, because onCreate reads the banner only
 * from the arguments.
 */
package com.quaridor.offerbox.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.databinding.BannerFragmentBinding;
import com.quaridor.offerbox.provider.model.Banner;
import com.quaridor.offerbox.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BannerFragment extends Fragment {

    BannerFragmentBinding binding;
    /**
     * This field is package-visible so BannerClickListener can read it. It is set in onCreate
     * before any view exists.
     */
    Banner banner;

    public static BannerFragment newInstance(Banner banner) {
        BannerFragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // Putting the banner in the arguments bundle, instead of only in a field, lets the
        // framework hand it back to onCreate when it recreates the fragment.
        bundle.putSerializable("banner", banner);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.banner = (Banner) getArguments().getSerializable("banner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BannerFragmentBinding.inflate(inflater, container, false);


        ImageLoader.WidthAwareUrlCache widthAwareUrlCache = new ImageLoader.WidthAwareUrlCache(getContext());
        // Glide loads the URL through ImageLoader.WidthAwareUrlCache. DiskCacheStrategy.SOURCE
        // keeps the downloaded original on disk rather than resized copies.
        Glide.with(binding.bannerImage.getContext())
                .using(widthAwareUrlCache).load(banner.getBannerImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.bannerImage);

        binding.bannerImage.setOnClickListener(BannerClickListener.create(this));
        return binding.getRoot();
    }
}

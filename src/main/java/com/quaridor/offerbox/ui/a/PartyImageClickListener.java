/*
 * Opens the full-screen image preview when a pager page is tapped. On each click it collects the
 * attachment URLs of all the adapter's images, in order. It then starts ImagePreviewActivity on
 * that list at the tapped page's position. Because the list is rebuilt per click, it reflects the
 * adapter's images at click time.
 */
package com.quaridor.offerbox.ui.a;

import android.content.Intent;
import android.view.View;

import com.quaridor.offerbox.provider.model.PartyDetail;
import com.quaridor.offerbox.ui.ImagePreviewActivity;

import java.util.ArrayList;

final class PartyImageClickListener implements View.OnClickListener {
    private final PartyImagePagerAdapter adapter;
    private final int position;

    private PartyImageClickListener(PartyImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PartyImagePagerAdapter adapter, int position) {
        return new PartyImageClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imageUrlList = new ArrayList<>();
        for (PartyDetail.PartyImage image : adapter.images) {
            imageUrlList.add(image.getAttachmentUrl());
        }
        Intent intent = ImagePreviewActivity.newIntent(adapter.context, imageUrlList, position, null);
        adapter.context.startActivity(intent);
    }
}

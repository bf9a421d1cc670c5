/*
 * A click listener tied to one AddOfferActivity image holder. The private constructor forces
 * creation through create, and each click forwards to the holder with false, the flag that
 * ImageItemClickListener sets to true.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Opens the image options, without Remove, for the add cell.
 */
final class AddImageClickListener implements View.OnClickListener {
    private final AddOfferActivity.ImageViewHolder holder;
  
    private AddImageClickListener(AddOfferActivity.ImageViewHolder holder) {
        this.holder = holder;
    }
  
    public static View.OnClickListener create(AddOfferActivity.ImageViewHolder holder) {
        return new AddImageClickListener(holder);
    }
  
    @Override public void onClick(View view) {
        holder.showImageOptions(false);
    }
}

/*
 * Runs the card image's glow animation for one party row when it is posted; the row's view holder
 * supplies both the view and the animation.
 */
package com.quaridor.offerbox.party;

/**
 * Starts a party row's second glow, 900 ms after the logo's: the card image.
 */
final class UnseenGlowRunnable implements Runnable {
  private final PartyListActivity.PartyAdapter.PartyViewHolder holder;

  private UnseenGlowRunnable(PartyListActivity.PartyAdapter.PartyViewHolder holder) {
    this.holder = holder;
  }

  public static Runnable create(PartyListActivity.PartyAdapter.PartyViewHolder holder) {
    return new UnseenGlowRunnable(holder);
  }

  @Override
  public void run() {
    // The holder's binding is read when this runs, so a recycled holder animates whichever row it
    // shows by then.
    holder.binding.cardImage.startAnimation(holder.unseenGlowAnimation);
  }
}

package com.quaridor.offerbox.ui.action;

final class CommentReloadAction implements rx.b.a_2 {
  private final CommentActivity activity;

  private CommentReloadAction(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.b.a_2 create(CommentActivity activity) {
    return new CommentReloadAction(activity);
  }

  /**
   * Carries no data; it supplies only the activity captured at creation.
   */
  @Override public void a() {
    CommentActivity.onReload(activity);
  }
}

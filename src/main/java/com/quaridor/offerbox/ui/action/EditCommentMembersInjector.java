/*
 * Dagger members injector that sets EditCommentActivity's api field from the given Provider each
 * time injectMembers runs.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCommentMembersInjector implements MembersInjector<EditCommentActivity> {
  private final Provider<Api> apiProvider;

  public EditCommentMembersInjector(Provider<Api> apiProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<EditCommentActivity> create(Provider<Api> apiProvider) {
    return new EditCommentMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(EditCommentActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}

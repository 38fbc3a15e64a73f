/*
 * Sets NoticeActivity.model from a Provider: injectMembers asks the provider for a NoticeModel on
 * each call, while the static injectModel assigns a given instance and is what
 * DaggerNoticeActivityComponent calls directly.
 */
package com.example.administrator.teagarden.activity.index.home.notice;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.notice.di.NoticeModel;

import javax.inject.Provider;

/**
 * 消息
 */
public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<NoticeModel> modelProvider;

  public NoticeActivity_MembersInjector(Provider<NoticeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<NoticeActivity> create(Provider<NoticeModel> modelProvider) {
    return new NoticeActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(NoticeActivity instance, NoticeModel model) {
    // Assigns the package-private field directly, so this class must stay in NoticeActivity's
    // package.
    instance.model = model;
  }
}

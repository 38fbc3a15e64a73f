/*
 * Dagger factory for NoticeModel: create() returns one shared factory, which holds no state, while
 * get(), provideInstance() and newInstance() each build a new NoticeModel on every call.
 */
package com.example.administrator.teagarden.activity.index.home.notice.di;

import dagger.internal.Factory;

/**
 * 消息
 */
public final class NoticeModel_Factory implements Factory<NoticeModel> {
  private static final NoticeModel_Factory INSTANCE = new NoticeModel_Factory();

  @Override
  public NoticeModel get() {
    return provideInstance();
  }

  public static NoticeModel provideInstance() {
    return new NoticeModel();
  }

  public static NoticeModel_Factory create() {
    return INSTANCE;
  }

  public static NoticeModel newInstance() {
    return new NoticeModel();
  }
}

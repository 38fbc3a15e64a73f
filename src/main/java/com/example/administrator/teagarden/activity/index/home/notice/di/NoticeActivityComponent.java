/*
 * Declares the Dagger component that injects NoticeActivity, with NoticeModel as its module.
 */
package com.example.administrator.teagarden.activity.index.home.notice.di;

import dagger.Component;

import com.example.administrator.teagarden.activity.index.home.notice.NoticeActivity;

@Component(
    modules = {NoticeModel.class}
)
public interface NoticeActivityComponent {
  void inject(NoticeActivity activity);
}

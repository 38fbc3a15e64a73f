/*
 * Dagger component behind NoticeActivity's injection: builder().build() or create() yields a
 * component whose inject fills the activity's model field.
 */
package com.example.administrator.teagarden.activity.index.home.notice.di;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.notice.NoticeActivity;
import com.example.administrator.teagarden.activity.index.home.notice.NoticeActivity_MembersInjector;

/**
 * 消息
 */
public final class DaggerNoticeActivityComponent implements NoticeActivityComponent {
  private DaggerNoticeActivityComponent(Builder builder) {  }

  public static Builder builder() {
    return new Builder();
  }

  public static NoticeActivityComponent create() {
    return builder().build();
  }

  @Override
  public void inject(NoticeActivity activity) {
    injectNoticeActivity(activity);
  }

  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    // Each inject call builds a fresh NoticeModel with its no-argument constructor instead of
    // going through a provider, so each injected activity gets its own model.
    NoticeActivity_MembersInjector.injectModel(instance, new NoticeModel());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    public NoticeActivityComponent build() {
      return new DaggerNoticeActivityComponent(this);
    }

    @Deprecated
    public Builder setModel(NoticeModel model) {
      // The model passed here is only null-checked; build takes nothing from the builder.
      Preconditions.checkNotNull(model);
      return this;
    }
  }
}

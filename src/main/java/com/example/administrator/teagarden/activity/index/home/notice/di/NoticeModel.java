/*
 * Requests the notice list for NoticeActivity. The @Inject constructor lets Dagger create it, and
 * requestNotices hands the caller's observer, with the getNoticeList call from the API service, to
 * RequestExecutor.
 */
package com.example.administrator.teagarden.activity.index.home.notice.di;

import dagger.Module;

import io.reactivex.Observer;

import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.NoticeBean;

import javax.inject.Inject;

/**
 * 消息
 */
@Module
public class NoticeModel extends BaseHelper {

    @Inject
    public NoticeModel() {
    }

    /**
     * 请求
     */
    public void requestNotices(Observer<NoticeBean> observer){
        RequestExecutor.execute(observer, mWebManager.getApiService().getNoticeList());
    }
}

/*
 * Network helper for the variety card screen: each load method builds a request from the API
 * service reached through the inherited mWebManager and hands it, together with the caller's
 * Observer, to RequestExecutor.execute. Results reach the caller through that observer, not as
 * return values.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard.inject;

import dagger.Module;

import io.reactivex.Observer;

import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.FieldToVarieyBean;
import com.example.administrator.teagarden.entity.bean.TechnologyCardBean;

import javax.inject.Inject;

@Module
public class VarietyCardPresenter extends BaseHelper {
    @Inject
    VarietyCardPresenter() {
    }

    /**
     * varieyId, plotId and page are passed to the API calls unchanged.
     */
    public void loadTechnologyCards(Observer<TechnologyCardBean> callback, int varieyId) {
        RequestExecutor.execute(callback, mWebManager.getApiService().getTechnologyCards(varieyId));
    }

    public void loadFieldVarieties(Observer<FieldToVarieyBean> callback, int plotId) {
        RequestExecutor.execute(callback, mWebManager.getApiService().getFieldVarieties(plotId));
    }

    public void loadVarieties(Observer<FieldToVarieyBean> callback, int page) {
        RequestExecutor.execute(callback, mWebManager.getApiService().getVarieties(page));
    }
}

/*
 * Fetches a batch of QR codes to print for one code application. The three-argument method asks
 * the API for printNum codes at the given size and turns the response's pri_nums entry into the
 * emitted list. When that entry is missing or empty, it emits an error carrying the server message
 * instead. The two-argument form fixes the size at 128*128.
 */
package com.example.administrator.teagarden.activity.print;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.QrEntity;

import java.util.List;
import java.util.Map;

public class PrintPresenter extends BaseHelper {

  public Observable<List<QrEntity>> requestPrintQrCodes(int qrcodeId, int printNum, String size) {
    return mWebManager.getApiService().printQrCodes(qrcodeId, printNum, size).flatMap(new Function<BaseResponse<Map<String, List<QrEntity>>>, ObservableSource<List<QrEntity>>>() {
      @Override public ObservableSource<List<QrEntity>> apply(BaseResponse<Map<String, List<QrEntity>>> response) throws Exception {
        List<QrEntity> list = response.getRepData().get("pri_nums");
        if (list != null && list.size() > 0) {
          return Observable.just(list);
        }
        return Observable.error(new Throwable(response.getMsg()));
      }
    });
  }

  public Observable<List<QrEntity>> requestPrintQrCodes(int qrcodeId, int printNum) {
    String size = "128*128";
    return requestPrintQrCodes(qrcodeId, printNum, size);
  }
}

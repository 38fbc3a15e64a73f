package com.example.administrator.teagarden.activity.print;

import c.a.ab;
import c.a.ag;
import c.a.f.h;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.QrEntity;

import java.util.List;
import java.util.Map;

public class PrintPresenter extends BaseHelper {

  /**
   * Requests printNum codes of the given size. A missing or empty "pri_nums" list becomes an error
   * that carries the server message.
   */
  public ab<List<QrEntity>> requestPrintQrCodes(int qrcodeId, int printNum, String size) {
    return mWebManager.getApiService().printQrCodes(qrcodeId, printNum, size).flatMap(new h<BaseResponse<Map<String, List<QrEntity>>>, ag<List<QrEntity>>>() {
      @Override public ag<List<QrEntity>> apply(BaseResponse<Map<String, List<QrEntity>>> response) throws Exception {
        List<QrEntity> list = response.getRepData().get("pri_nums");
        if (list != null && list.size() > 0) {
          return ab.just(list);
        }
        return ab.error(new Throwable(response.getMsg()));
      }
    });
  }

  public ab<List<QrEntity>> requestPrintQrCodes(int qrcodeId, int printNum) {
    // Size the activity always uses.
    String size = "128*128";
    return requestPrintQrCodes(qrcodeId, printNum, size);
  }
}

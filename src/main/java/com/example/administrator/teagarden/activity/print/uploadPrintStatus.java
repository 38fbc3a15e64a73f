package com.example.administrator.teagarden.activity.print;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import c.a.ab;
import c.a.ad;
import c.a.ae;
import c.a.ag;
import c.a.ai;
import c.a.f.h;

import com.blankj.utilcode.util.af;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.PrintStatusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker that turns the ids from PrintActivity into one status per id, all with the same address
 * and town. It uploads them in one request.
 */
public class uploadPrintStatus extends Worker {

  private String address;
  private String addressTown;
  private int[] printIds;

  public uploadPrintStatus(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    // These keys must match the ones PrintActivity writes in onPause.
    this.address = workerParams.b().f("address");
    this.addressTown = workerParams.b().f("address_town");
    this.printIds = workerParams.b().b("ids");
  }

  @Override @NonNull public ListenableWorker.a_2 r() {
    // The result returned does not depend on the upload. A failed upload is only logged.
    ab.create(new ae<List<PrintStatusEntity>>() {
      @Override public void subscribe(ad<List<PrintStatusEntity>> emitter) throws Exception {
        List<PrintStatusEntity> statuses = new ArrayList<>();
        // One status is made per id, so a duplicate id gives a duplicate entry.
        for (int id : printIds) {
          PrintStatusEntity status = new PrintStatusEntity();
          status.setAddress(address);
          status.setAddress_town(addressTown);
          status.setQrcodepri_id(id);
          statuses.add(status);
        }
        emitter.a(statuses);
        emitter.j_();
      }
    }).flatMap(new h<List<PrintStatusEntity>, ag<BaseResponse>>() {
      @Override public ag<BaseResponse> apply(List<PrintStatusEntity> statuses) throws Exception {
        return ApiClient.getInstance().getApiService().uploadPrintStatus(statuses);
      }
    }).subscribe(new ai<BaseResponse>() {

      @Override public void onSubscribe(c.a.c.c_2 d) {

      }

      @Override public void onNext(BaseResponse response) {
        onUploaded(response);
      }

      private void onUploaded(BaseResponse response) {
        af.c("上传成功");
      }

      @Override public void onError(Throwable e) {
        af.e(e);
      }

      @Override public void onComplete() {

      }
    });
    return ListenableWorker.a_2.a();
  }
}

/*
 * Background job that reports which QR codes were printed and where. The constructor reads the
 * address, town and id array that PrintActivity.onPause put in the input data. doWork turns each
 * id into a PrintStatusEntity carrying the same address and town, and sends the whole list in one
 * API call. Its outcome decides whether WorkManager records success or schedules another attempt.
 */
package com.example.administrator.teagarden.activity.print;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import com.blankj.utilcode.util.LogUtils;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.PrintStatusEntity;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public class uploadPrintStatus extends Worker {

  private String address;
  private String addressTown;
  /**
   * Read once at construction from the input data, so the same values are sent again on every
   * retry.
   */
  private int[] printIds;

  public uploadPrintStatus(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    this.address = workerParams.getInputData().getString("address");
    this.addressTown = workerParams.getInputData().getString("address_town");
    this.printIds = workerParams.getInputData().getIntArray("ids");
  }

  @Override @NonNull public ListenableWorker.Result doWork() {
    // The upload is awaited. A failed upload is logged and the work is retried.
    final boolean[] failed = new boolean[1];
    Observable.create(new ObservableOnSubscribe<List<PrintStatusEntity>>() {
      @Override public void subscribe(ObservableEmitter<List<PrintStatusEntity>> emitter) throws Exception {
        List<PrintStatusEntity> statuses = new ArrayList<>();
        // An exception here, or from the API call, reaches onError and so leads to a retry.
        for (int id : printIds) {
          PrintStatusEntity status = new PrintStatusEntity();
          status.setAddress(address);
          status.setAddress_town(addressTown);
          status.setQrcodepri_id(id);
          statuses.add(status);
        }
        emitter.onNext(statuses);
        emitter.onComplete();
      }
    }).flatMap(new Function<List<PrintStatusEntity>, ObservableSource<BaseResponse>>() {
      @Override public ObservableSource<BaseResponse> apply(List<PrintStatusEntity> statuses) throws Exception {
        return ApiClient.getInstance().getApiService().uploadPrintStatus(statuses);
      }
    }).blockingSubscribe(new Observer<BaseResponse>() {

      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(BaseResponse response) {
        onUploaded(response);
      }

      private void onUploaded(BaseResponse response) {
        LogUtils.i("上传成功");
      }

      @Override public void onError(Throwable e) {
        LogUtils.e(e);
        failed[0] = true;
      }

      @Override public void onComplete() {

      }
    });
    // Success also covers a run where onComplete arrives without onNext, since only onError sets
    // the flag.
    return failed[0] ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
  }
}

/*
 * Shows tea production records in a ListView, one row each, and lets the user apply for QR codes
 * against one record. getView fills each row and shows its apply form only when its position
 * equals selectedPosition. The first tap on a row's submit area opens the form. The second tap
 * validates the two inputs, builds an AddQrcodeEntity and posts it as JSON through ApiClient. The
 * shared submitCallback then hides the loading dialog and, on code "200", posts "finish" on RxBus
 * and closes the hosting Activity.
 */
package com.example.administrator.teagarden.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.entity.AddQrcodeEntity;
import com.example.administrator.teagarden.entity.TwocodeMoreEntity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.JsonUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

public class TwocodeMoreAdapter extends BaseAdapter {
    Context context;

    /**
     * This is the caller's list, held by reference. getCount and getView read it directly, so
     * changes to it appear after the next redraw.
     */
    private ArrayList<TwocodeMoreEntity> entities;
    LayoutInflater inflater;
    private LoadingDialog loadingDialog;

    /**
     * Holds the position of the last row whose submit area was tapped; -1 means no row. getView
     * uses it to decide which row shows the apply form when rows are rebound.
     */
    private int selectedPosition = -1;//选中的项

    public TwocodeMoreAdapter(Context context, ArrayList<TwocodeMoreEntity> entities) {
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
        // The adapter registers itself on the RxBus when it is constructed.
        RxBus.get().register(this);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TwocodeMoreEntity entity = entities.get(position);
        ViewHolder holder;
        // The view holder pattern inflates and looks up the widgets once per recycled view. Later
        // calls reuse the holder stored in the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.twocode_more_item_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.twocode_more_item_title);
            holder.field = (TextView) convertView.findViewById(R.id.twocode_more_item_field);
            holder.teagrade = (TextView) convertView.findViewById(R.id.twocode_more_item_teagrade);
            holder.fieldgrade = (TextView) convertView.findViewById(R.id.twocode_more_item_fieldgrade);
            holder.time = (TextView) convertView.findViewById(R.id.twocode_more_item_time);
            holder.weight = (TextView) convertView.findViewById(R.id.twocode_more_item_weight);
            holder.weight2 = (TextView) convertView.findViewById(R.id.twocode_more_item_weight2);
            holder.weight3 = (TextView) convertView.findViewById(R.id.twocode_more_item_weight3);
            holder.record = (TextView) convertView.findViewById(R.id.twocode_more_record);
            holder.weightInput = (EditText) convertView.findViewById(R.id.twocode_more_item_et);
            holder.appliedInput = (EditText) convertView.findViewById(R.id.twocode_more_item_et2);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.twocode_more_item_stateiv);
            holder.stateText = (TextView) convertView.findViewById(R.id.twocode_more_item_state);
            holder.submitLayout = (LinearLayout) convertView.findViewById(R.id.twocode_more_item_submit);
            holder.submitText = (TextView)convertView.findViewById(R.id.twocode_more_item_submit_tv);
            holder.applyLayout = (LinearLayout) convertView.findViewById(R.id.twocode_more_item_apply);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(entity.getVarieties());
        holder.field.setText("山场：" + entity.getField());
        holder.teagrade.setText("制茶等级：" + entity.getTeagrade());
        holder.fieldgrade.setText("山场等级：" + entity.getFieldgrade());
        holder.time.setText("制茶时间：" + entity.getTime());
        holder.weight.setText("茶叶产量：" + entity.getWeight() + "kg");
        holder.weight2.setText("已申领产量：" + entity.getWeight2() + "g");
        holder.weight3.setText("剩余产量：" + entity.getWeight3() + "g");
        StringBuilder weightDesc = new StringBuilder();
        // Builds one "weight / count" line per existing QR-code record. The record view is made
        // visible only inside the loop, so with an empty list its visibility is left unchanged.
        for (int i = 0; i < entity.getQrcodeSimpleVo().size(); i++) {
            holder.record.setVisibility(View.VISIBLE);
            weightDesc.append("包装重量：");
            weightDesc.append(entity.getQrcodeSimpleVo().get(i).getQrcode_weight());
            weightDesc.append("g      ");
            weightDesc.append("包装数量：");
            weightDesc.append(entity.getQrcodeSimpleVo().get(i).getQrcode_apply());
            weightDesc.append("\n");
        }
        holder.record.setText(weightDesc.toString());
        // Parses the remaining weight as a double. Zero or less hides the submit area and marks
        // the record as fully claimed. For example, "0.0" hides it, while "12.5" shows it.
        if (Double.valueOf(entity.getWeight3()) <= 0) {
            holder.submitLayout.setVisibility(View.GONE);
            holder.stateIcon.setBackgroundResource(R.mipmap.twocode_more_item_state);
            holder.stateText.setText("已申领完");
        } else {
            holder.submitLayout.setVisibility(View.VISIBLE);
            holder.stateIcon.setBackgroundResource(R.mipmap.twocode_more_item_state2);
            holder.stateText.setText("未申领完");
        }

        // The form's open state is restored from selectedPosition, not from the recycled view. A
        // reused view therefore shows the form only for the selected row.
        if (this.selectedPosition == position) {
            holder.applyLayout.setVisibility(View.VISIBLE);
            holder.submitText.setText(R.string.text_submit);
        } else {
            holder.applyLayout.setVisibility(View.GONE);
            holder.submitText.setText(R.string.twocode_more_item_apply_bt);
        }

        // The listener captures this row's position, holder and entity. It is set again on every
        // bind, so a recycled view always submits for the record it currently shows.
        holder.submitLayout.setOnClickListener(v -> submitApply(position,holder, entity, v));

        return convertView;
    }

    /**
     * Toggles the form in place. Opening the form only shows the inputs. Closing it also validates
     * and submits them.
     */
    private void submitApply(int position,ViewHolder holder, TwocodeMoreEntity entity, View view) {
        this.selectedPosition = position;
        if(holder.applyLayout.getVisibility() == View.GONE){
            holder.applyLayout.setVisibility(View.VISIBLE);
            holder.submitText.setText(R.string.text_submit);
        } else {
            holder.applyLayout.setVisibility(View.GONE);
            holder.submitText.setText(R.string.twocode_more_item_apply_bt);

            // Empty weight or count stops the submission with a toast. The form has already been
            // hidden, so the user must tap again to reopen it.
            if(holder.weightInput.getText().toString().equals("") ||  holder.appliedInput.getText().toString().equals("")){
                ToastUtils.showLong(context, "重量和数量不能为空");
                return;
            }

            //提交数据
            AddQrcodeEntity addQrcodeEntity = new AddQrcodeEntity();
            // IDs and the two inputs are parsed with Integer.valueOf. Text that is not a whole
            // number throws NumberFormatException here.
            addQrcodeEntity.setPlant_id(Integer.valueOf(entity.getPlant_id()));
            addQrcodeEntity.setPlot_id(Integer.valueOf(entity.getPlot_id()));
            addQrcodeEntity.setQrcode_weight(Integer.valueOf(holder.weightInput.getText().toString()));
            addQrcodeEntity.setQrcode_breed(entity.getPlant_varieties());
            addQrcodeEntity.setQrcode_sbreed(entity.getPlant_classify());
            addQrcodeEntity.setQrcode_craftlevel(entity.getTeagrade());
            addQrcodeEntity.setQrcode_apply(Integer.valueOf(holder.appliedInput.getText().toString()));
            addQrcodeEntity.setCraft_id(Integer.valueOf(entity.getCraft_id()));
            // Shows the loading dialog before the request. Both callback branches dismiss it.
            showLoading();
            // The request body is the JSON form of addQrcodeEntity. The result arrives in
            // submitCallback through ObserverBody.
            ApiClient.getInstance().addQrcode(new ObserverBody(context, submitCallback), JsonUtils.toJson(addQrcodeEntity));
        }
    }
    /**
     * One callback instance is shared by every submission from this adapter.
     */
    private ResultCallback<MsgBean> submitCallback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean result) {
            // Only code "200" counts as success. Any other code shows the server's message.
            if(result.getCode().equals("200")){
                if(context instanceof Activity) {
                    // "finish" is posted before the Activity closes. Other subscribers registered
                    // on the bus receive it.
                    RxBus.get().post("finish");
                    RxBus.get().unregister(this);
                    ((Activity) context).finish();
                }
                ToastUtils.showLong(context, context.getResources().getString(R.string.text_keep_success));
            } else {
                ToastUtils.showLong(context, result.getMsg());
            }
            // The dialog is dismissed in both branches, including after the Activity has been told
            // to finish.
            dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            ToastUtils.showLong(context, context.getResources().getString(R.string.text_request_fail));
        }
    };

    protected void showLoading(){
        // Creates the dialog only when none is showing, so repeated calls do not stack dialogs. It
        // is not cancelable with the back key.
        if(loadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog.Builder(context).setMessage("请稍后").setCancelOutside(true).create();
            loadingDialog = dialog;
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    protected void dismissLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
            // Clearing the reference lets the next showLoading build a new dialog.
            loadingDialog = null;
        }
    }

    /**
     * Holds one row's widgets. It is stored as the row view's tag so that recycled views skip the
     * lookups.
     */
    class ViewHolder {
        TextView title;
        TextView field;
        TextView teagrade;
        TextView fieldgrade;
        TextView time;
        TextView weight;
        TextView weight2;
        TextView weight3;
        TextView weight4;
        TextView record;
        EditText weightInput;
        EditText appliedInput;
        ImageView stateIcon;
        TextView stateText;
        LinearLayout submitLayout;
        TextView submitText;
        LinearLayout applyLayout;
    }
}

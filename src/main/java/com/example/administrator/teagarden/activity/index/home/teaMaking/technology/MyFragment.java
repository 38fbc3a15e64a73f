/*
 * One page of the step-image pager. It reads a BannerItem and a read-only flag from its arguments,
 * shows either the picked image with a delete button or the placeholder drawable, and reports taps
 * through RxBus events. A tap on the image posts "start_activity"; a tap on delete clears the
 * path, restores the placeholder and posts "delete_item", so listeners have to keep their own step
 * list in sync.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teagarden.R;
import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment extends Fragment {

    /**
     * Per page, read from the arguments in onCreate.
     */
    private Boolean isOks = false;

    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    Unbinder unbinder;

    /**
     * Set in onCreate from the "data" argument; onViewCreated reads it unchecked, so the fragment
     * has to be created through newInstance.
     */
    private BannerItem mBannerItem;

    /**
     * The item goes into the arguments under "data" and isOk under "isOk", so both survive
     * recreation.
     */
    public static MyFragment newInstance(BannerItem bannerItem, Boolean isOk) {

        Bundle args = new Bundle();
        args.putParcelable("data",bannerItem);
        MyFragment fragment = new MyFragment();
        args.putBoolean("isOk", isOk);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments mBannerItem stays null and isOks stays false.
        if (args != null) {
            mBannerItem = args.getParcelable("data");
            isOks = args.getBoolean("isOk", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.banner_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.bitmap);
        options.error(R.mipmap.bitmap_error);
        options.optionalFitCenter();

        // A non-empty path loads the picked file and shows the delete icon; a null or empty path
        // loads the placeholder resource and hides it.
        if (!StringUtils.isEmpty(mBannerItem.getPath())) {
            Glide.with(this)
                    .load(mBannerItem.getPath())
                    .apply(options)
                    .into(ivImage);
            ivDelete.setVisibility(View.VISIBLE);
        } else {

            Glide.with(this)
                    .load(mBannerItem.getImageRs())
                    .apply(options)
                    .into(ivImage);
            ivDelete.setVisibility(View.GONE);
        }

        // Read-only mode hides delete even when an image is present, overriding the branch above.
        if (isOks) {

            ivDelete.setVisibility(View.GONE);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners, so the view fields must not be used after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_image, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both views route here through the binding, and the view id selects the action.
            case R.id.iv_image:
                //启动通讯
                RxBus.get().post("start_activity", mBannerItem);
                break;
            // Clears the path on this fragment's item before posting it, so receivers see a null
            // path.
            case R.id.iv_delete:
                //删除图片
                mBannerItem.setPath(null);
                Glide.with(this)
                        .load(mBannerItem.getImageRs())
                        .apply(new RequestOptions().optionalFitCenter())
                        .into(ivImage);
                ivDelete.setVisibility(View.GONE);
                // The delete icon is hidden before posting, so the page already shows the
                // placeholder by the time listeners react.
                RxBus.get().post("delete_item", mBannerItem);

                break;
        }
    }

}

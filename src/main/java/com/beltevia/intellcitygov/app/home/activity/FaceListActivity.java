/*
 * Uploads the photo file named by the "path" intent extra as a multipart form part and lists the
 * people the presenter returns. A LoadSir wrapper around the list switches between the results, an
 * empty page and an error page. search uses the presenter and loadService that init creates, so
 * init has to run before initBundleData. The presenter reports back through the FaceView methods
 * result, showToast, showLoading and dismissLoading.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.adapter.FaceAdapter;
import com.beltevia.intellcitygov.app.home.bean.FaceListBean;
import com.beltevia.intellcitygov.app.home.persenter.FacePresenter;
import com.beltevia.intellcitygov.app.home.view.FaceView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.weight.EmptyCallback;
import com.beltevia.intellcitygov.weight.ErrorCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 人脸检索结果：把 "path" 的照片上传检索，列出相似人员
 */
public class FaceListActivity extends BaseActivity implements FaceView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.rv_face)
    RecyclerView rvFace;

    private FacePresenter presenter;
    private FaceAdapter adapter;
    private LoadService loadService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_list;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("比对结果");
        presenter = new FacePresenter(this, this);
        // Tapping the empty or error page retries the same upload through search.
        loadService = LoadSir.getDefault().register(rvFace, v -> search());
        rvFace.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FaceAdapter(mContext);
        // Item taps are accepted but do nothing.
        adapter.setItemViewListener((position, data, type, view) -> {
        });
        rvFace.setAdapter(adapter);
    }

    @Override
    protected void initBundleData() {
        search();
    }

    /**
     * Reads the extra on every call, so a retry sends the same file. A missing or empty path shows
     * the empty page without contacting the server.
     */
    private void search() {
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        File file = new File(path);
        // The whole file becomes the request body, which is sent under form field "file" with the
        // file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        presenter.faceretrieval(MultipartBody.Part.createFormData("file", file.getName(), body));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void result(FaceListBean info) {
        // A null or zero-length peopleList counts as no match and shows the empty page.
        if (info.getPeopleList() != null && info.getPeopleList().size() > 0) {
            adapter.setDatas(info.getPeopleList());
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showToast(String msg) {
        // The message text is dropped. The error page is shown instead, and a tap on it retries.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void showLoading() {
        // Loading uses BaseActivity's progress bar, which is separate from the LoadSir pages.
        showProgressBar();
    }

    @Override
    public void dismissLoading() {
        dismissProgressBar();
    }
}

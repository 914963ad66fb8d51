/*
 * Lets the user pick or take a single photo through Matisse and hands its file path to
 * FaceListActivity. The picker starts with request code REQUEST_SELECT_FILE. onActivityResult acts
 * only on that code with RESULT_OK and forwards the first returned path as the "path" extra.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.weight.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * 人员比对：选一张人脸照片，交给 FaceListActivity 检索
 */
public class FaceActivity extends BaseActivity {
    /**
     * Request code shared by the picker launch and the check in onActivityResult; both must use
     * the same value.
     */
    public static final int REQUEST_SELECT_FILE = 10011;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.iv_face_pick)
    ImageView ivFacePick;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("人员比对");
    }

    @Override
    protected void initBundleData() {
    }

    @OnClick({R.id.iv_back, R.id.iv_face_pick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_face_pick:
                // Shows images only and offers a camera entry. A captured photo is saved through
                // the given FileProvider authority, which must match a provider the app declares,
                // and true puts it in public storage.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "PhotoPickerIcGov"))
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new MyGlideEngine())
                        .forResult(REQUEST_SELECT_FILE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code falls through and nothing happens.
        if (requestCode == REQUEST_SELECT_FILE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // A null or empty path list is ignored, so FaceListActivity never starts without a
            // path.
            if (paths != null && paths.size() > 0) {
                Intent intent = new Intent(mContext, FaceListActivity.class);
                intent.putExtra("path", paths.get(0));
                startActivity(intent);
            }
        }
    }
}

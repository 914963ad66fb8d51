/*
 * Shows the logged-in user's profile and lets them replace their avatar. init fills the text views
 * from stored keys and the cached photo path, then asks MyPresenter for fresh user info; the
 * presenter answers through the MyView callbacks result, returnUserInfo and returnsetPhoto.
 * Tapping the avatar opens the Matisse picker for one image. onActivityResult re-encodes the pick
 * with bitmapCompress and uploads it as the multipart part "faceImage", and the reply shows the
 * local image and fetches user info again. Views are bound with ButterKnife in onCreateView and
 * unbound in onDestroyView, and onResume and onHiddenChanged use the presenter created in init.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.app.my.bean.WorkNumBean;
import com.beltevia.intellcitygov.app.my.persenter.MyPresenter;
import com.beltevia.intellcitygov.app.my.view.MyView;
import com.beltevia.intellcitygov.base.BaseFragment;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.utils.Utils;
import com.beltevia.intellcitygov.weight.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyFragment extends BaseFragment implements MyView {

    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_name_my)
    TextView tvNameMy;
    @BindView(R.id.tv_tel_my)
    TextView tvTelMy;
    @BindView(R.id.tv_bumen_desc)
    TextView tvBumenDesc;
    @BindView(R.id.tv_mail_desc)
    TextView tvMailDesc;
    @BindView(R.id.tv_my_bg)
    TextView tvMyBg;
    @BindView(R.id.iv_head_my)
    CircleImageView ivHeadMy;
    /**
     * Host activity cast in init; a host of any other type makes that cast throw
     * ClassCastException.
     */
    private MainActivity activity;
    TextView tvLogo;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_qiantui)
    TextView tvQiantui;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_dept_desc)
    TextView tvDeptDesc;
    private MyPresenter presenter;
    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult, so results for
     * other requests are ignored.
     */
    private static final int REQUEST_SELECT_FILE = 10010;

    /**
     * Relative path of the avatar loaded in init; returnUserInfo compares the server's path to it
     * to avoid reloading the same image.
     */
    private String photo;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init() {
        activity=(MainActivity)getActivity();
        // Each key falls back to a default when absent; photo defaults to empty, so no remote load
        // is attempted and the layout's own image stays.
        String bumen = (String) S.get("bumen", "未知");
        String username = (String) S.get("username", "未知");
        String phone = (String) S.get("phone", "未知");
        String usertype = (String) S.get("usertype", "未知");
        String dept = (String) S.get("dept", "未知");
        photo = (String) S.get("photo", "");
        // Only a non-empty relative path is appended to the server base URL; the placeholder shows
        // until Glide finishes.
        if (!TextUtils.isEmpty(photo)){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_my_head);
            Glide.with(mContext)
                    .load("https://app-server.example/"+photo)
                    .apply(options)
                    .into(ivHeadMy);
        }
        tvDeptDesc.setText(dept);
        tvBumenDesc.setText(bumen);
        tvMailDesc.setText(usertype);
        tvNameMy.setText(username);
        tvTelMy.setText(phone);
        // The presenter reports back through this fragment's MyView methods; getUserInfo ends in
        // returnUserInfo.
        presenter=new MyPresenter(this,activity);
        presenter.getUserInfo();

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Work counts are refreshed on every resume, and result writes them into the three labels.
        presenter.checkWorkNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again with a show transaction gets no onResume, so both refreshes are
        // repeated here when it becomes visible.
        if (!hidden){
            presenter.checkWorkNum();
            presenter.getUserInfo();
        }
    }

    @OnClick({R.id.tv_logout, R.id.iv_head_my})
    public void onViewClicked(View view) {
        // Both bound views route to this one method, so the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_logout:
                Utils.logout(mContext);
                break;
            case R.id.iv_head_my:
                // Images only, a single selection, and the camera allowed; CaptureStrategy's flag
                // selects public storage for captures and its string is the file-provider
                // authority used for them.
                Matisse.from(this)
                        .choose(MimeType.ofImage())//类型
                        .capture(true)//相机
                        .captureStrategy(
                                new CaptureStrategy(true,"PhotoPickerIcGov"))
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
    public void result(WorkNumBean bean) {
        // Each label is a fixed prefix plus the value from bean.getPd(), which must not be null.
        tvJifen.setText("积分："+bean.getPd().getScoreValue());
        tvQiandao.setText("签到："+bean.getPd().getOnnum());
        tvQiantui.setText("签退："+bean.getPd().getOffnum());
    }

    @Override
    public void returnUserInfo(UserBean bean) {
        // For example, with cached "a.jpg": a server value "b.jpg" is loaded and stored, "a.jpg"
        // changes nothing, and an empty value shows the bundled default head image.
        String newphoto = bean.getUserPd().getPhoto();
        L.e("photo == "+photo);
        L.e("newphoto == "+newphoto);
        if (!TextUtils.isEmpty(newphoto)&&!TextUtils.equals(newphoto,photo)){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_my_head);
            Glide.with(mContext)
                    .load("https://app-server.example/"+newphoto)
                    .apply(options)
                    .into(ivHeadMy);
            S.put("photo", newphoto);
        }
            if (TextUtils.isEmpty(newphoto)){
            Glide.with(mContext)
                    .load(R.mipmap.img_my_head)
                    .into(ivHeadMy);
        }

    }

    @Override
    public void returnsetPhoto(CommeBean bean) {
        T.showShort(bean.getMsg());
        // The image is shown from the local file picked in onActivityResult, before the refreshed
        // user info arrives.
        Glide.with(mContext)
                .load(path)
                .into(ivHeadMy);
        presenter.getUserInfo();

    }

    /**
     * Local path of the last picked image, written in onActivityResult and read by bitmapCompress
     * and returnsetPhoto.
     */
    private String path;
    private Bitmap photoBitmap;

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void dismissLoading() {
        dismissProgressBar();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through without an upload.
        if (requestCode == REQUEST_SELECT_FILE && resultCode == Activity.RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            // Only the first path is used, which matches maxSelectable(1) in the picker request.
            if (pathList != null && pathList.size() > 0) {
                path = pathList.get(0);
                L.e(path);
                // bitmapCompress falls back to the original file, so the upload goes ahead even
                // when re-encoding fails.
                File file = bitmapCompress();//压缩
                RequestBody faceImage = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
                // The multipart part is named "faceImage" and carries the file's own name, e.g.
                // "<millis>.png" after a successful re-encode.
                MultipartBody.Part bodyFaceImage = MultipartBody.Part.createFormData(
                        "faceImage", file.getName(), faceImage);
                presenter.updateFacePhoto(bodyFaceImage, USERID);

            }

        }

    }

    /**
     * Re-encodes the picked image as JPEG at quality 35 into a timestamp-named file; returns the
     * original file when the image cannot be read, the file cannot be created or compress fails.
     */
    public File bitmapCompress(){
        File file=new File(path);
        Uri bitmapUri = Uri.fromFile(file);
        // Cleared first, so an image that cannot be read never reuses the previous pick's bitmap.
        photoBitmap = null;
        try {
            // Decodes the full-size image; a read error is only logged, leaving photoBitmap null.
            photoBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), bitmapUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Directory under the external storage root; mkdirs' result is ignored, and an existing
        // directory is left as is.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/Aaa";//外部存储目录
        File dirFile = new File(dirPath);  //如果文件夹不存在则创建
        dirFile.mkdirs();

        // A millisecond timestamp names the file, so picks made in different milliseconds never
        // overwrite each other.
        long nowTime = System.currentTimeMillis();//以当前时间作为图片文件名
        File compressedFile = new File(dirFile.toString() + "/" + nowTime + ".png");//保存
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(compressedFile.getPath());//文件输出流
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Short-circuit order matters: compress runs only when both the bitmap and the stream
        // exist, and a false return from compress also takes the fallback.
        if (photoBitmap != null && outputStream != null
                && photoBitmap.compress(Bitmap.CompressFormat.JPEG, 35, outputStream)) {
            CloseUtils.closeIO(outputStream);
            return compressedFile;
        } else {
            CloseUtils.closeIO(outputStream);
            return file;
        }



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds against the view the base class returns, so every @BindView id must exist in
        // fragment_my.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice would throw in the binding, so this must pair with exactly one bind.
        unbinder.unbind();
    }
}

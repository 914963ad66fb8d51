/*
 * Shows one event passed from the list as the serialized "bean" extra and lets the user agree to
 * it or refuse it. init fills the text views, attaches the type spinner to the types list and asks
 * the presenter for the small types and for the levels. The two replies fill in the level text and
 * preselect the event's own type. Agree or refuse needs a non-empty reason and sends the event id,
 * user id, chosen type and the reason in the agree or refuse slot. A successful reply closes the
 * screen.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.adapter.MySpinderTypeAdapter;
import com.beltevia.intellcitygov.app.home.bean.EventDetailBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLevelBean;
import com.beltevia.intellcitygov.app.home.bean.EventListBean;
import com.beltevia.intellcitygov.app.home.persenter.EventDetailPresenter;
import com.beltevia.intellcitygov.app.home.view.EventDetailView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.T;

import java.util.ArrayList;

/**
 * One event of EventsActivity ("bean" extra): agree or refuse it with a reason and the chosen type.
 */
public class EventDetailActivity extends BaseActivity implements EventDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_event_level)
    TextView tvEventLevel;
    @BindView(R.id.tv_event_desc)
    TextView tvEventDesc;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;

    private EventDetailPresenter presenter;
    private EventListBean.DataBean bean;
    /**
     * Final, so the spinner's adapter always works on this one list, which is cleared and refilled
     * in place.
     */
    private final ArrayList<EventLTypeBean.EventListBean> types = new ArrayList<>();
    private MySpinderTypeAdapter typeAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("事件详情");
        // The caller must put an EventListBean.DataBean under "bean". Every later step reads this
        // event's id, type id and level from it.
        bean = (EventListBean.DataBean) getIntent().getSerializableExtra("bean");
        tvEventTitle.setText(bean.getTitle());
        tvEventTime.setText(bean.getCreateTime());
        tvEventDesc.setText(bean.getContent());
        typeAdapter = new MySpinderTypeAdapter(this, types);
        spType.setAdapter(typeAdapter);
        presenter = new EventDetailPresenter(this, this);
        // Asked with an empty big-type id, whereas EventsActivity passes the chosen one.
        presenter.getEventLType("");
        presenter.getEventLevel(String.valueOf(bean.getId()));
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        // Back returns before the reason check, so leaving never needs a reason.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            T.showShort("请输入处理理由");
            return;
        }
        // Any other bound click, which can only be tv_refuse, means refuse.
        boolean agree = view.getId() == R.id.tv_agree;
        int pos = spType.getSelectedItemPosition();
        // Uses the spinner's item when its position lies inside types. Before the types arrive, or
        // when they come back empty, the position is out of range (for example -1 with size 0),
        // and the event's own type id is sent instead.
        String handleType = pos >= 0 && pos < types.size() ? String.valueOf(types.get(pos).getId())
                : String.valueOf(bean.getEventLtypeId());
        // The reason goes in the agree slot on agree and in the refuse slot on refuse, and the
        // other slot is sent empty.
        presenter.getHandleEvent(String.valueOf(bean.getId()), USERID, agree, handleType,
                agree ? reason : "", agree ? "" : reason);
    }

    @Override
    public void getHandleSuc(EventDetailBean bean) {
        // EventsActivity, which opens this screen, reloads its list in onRestart once this one
        // finishes.
        T.showShort("处理成功");
        finish();
    }

    @Override
    public void getEventLevelSuc(EventLevelBean bean) {
        // With no data, the level text keeps whatever the layout set.
        if (bean.getData() == null) return;
        for (EventLevelBean.DataBean level : bean.getData()) {
            // There is no break, so if several levels share the id, the last match's name is the
            // one shown.
            if (level.getId() == this.bean.getEventLevel()) {
                tvEventLevel.setText("事件等级：" + level.getName());
            }
        }
    }

    @Override
    public void getEventLTypeSuc(EventLTypeBean bean) {
        types.clear();
        if (bean.getEventList() != null) {
            types.addAll(bean.getEventList());
        }
        // The adapter is told about the change before setSelection, so the chosen index already
        // exists in it.
        typeAdapter.notifyDataSetChanged();
        for (int i = 0; i < types.size(); i++) {
            // Preselects the event's current type. A null type id skips the test and leaves the
            // spinner at its default position.
            if (this.bean.getEventLtypeId() != null && types.get(i).getId() == this.bean.getEventLtypeId()) {
                spType.setSelection(i);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        T.showShort(msg);
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void dismissLoading() {
        dismissProgressBar();
    }
}

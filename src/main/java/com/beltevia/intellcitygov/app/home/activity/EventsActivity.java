/*
 * Lists events filtered by a big type, a small type under it and a search key. Loading runs as a
 * chain: init asks for the big types, and their reply selects the first one, which asks for its
 * small types. Their reply in turn selects the first small type, which loads the list. The current
 * ids are kept in bTypeId and eventLType, and each choose method moves on only when the id has
 * really changed, so a spinner callback and the explicit call after a reply do not send the same
 * request twice. Tapping a row opens EventDetailActivity.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.adapter.EventListAdapter;
import com.beltevia.intellcitygov.app.home.adapter.MySpinderAdapter;
import com.beltevia.intellcitygov.app.home.adapter.MySpinderTypeAdapter;
import com.beltevia.intellcitygov.app.home.bean.EventBTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventListBean;
import com.beltevia.intellcitygov.app.home.persenter.EventListPresenter;
import com.beltevia.intellcitygov.app.home.view.EventListView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.T;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 上报确认: events filtered by big type, then small type, and a search key; an item opens
 * EventDetailActivity.
 */
public class EventsActivity extends BaseActivity implements EventListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.sp_btype)
    Spinner spBtype;
    @BindView(R.id.sp_ltype)
    Spinner spLtype;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_events)
    RecyclerView rvEvents;

    private EventListPresenter presenter;
    private EventListAdapter adapter;
    private MySpinderAdapter bTypeAdapter;
    private MySpinderTypeAdapter lTypeAdapter;
    /**
     * Final lists owned by the spinners' adapters; replies clear and refill them in place.
     */
    private final ArrayList<EventBTypeBean.CategoryListBean> bTypes = new ArrayList<>();
    private final ArrayList<EventLTypeBean.EventListBean> lTypes = new ArrayList<>();
    /** Small type id -> name, for the list rows. */
    private final HashMap<Integer, String> lTypeMap = new HashMap<>();
    /**
     * Both ids start empty so that the first real id always counts as a change.
     */
    private String bTypeId = "";
    private String eventLType = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_events;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("上报确认");
        presenter = new EventListPresenter(this, this);
        bTypeAdapter = new MySpinderAdapter(this, bTypes);
        spBtype.setAdapter(bTypeAdapter);
        lTypeAdapter = new MySpinderTypeAdapter(this, lTypes);
        spLtype.setAdapter(lTypeAdapter);
        spBtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chooseBType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spLtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chooseLType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        rvEvents.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EventListAdapter(this, lTypeMap);
        // The row's data bean becomes the "bean" extra that EventDetailActivity reads.
        adapter.setItemViewListener((position, data, type, view) -> {
            Intent intent = new Intent(mContext, EventDetailActivity.class);
            intent.putExtra("bean", data);
            startActivity(intent);
        });
        rvEvents.setAdapter(adapter);
        // Only the big types are requested here; the small types and the list follow from the
        // replies.
        presenter.getEventBType();
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the detail screen: a handled event has a new state.
        loadList();
    }

    /** The spinners keep position 0 when their data change, so a new choice is also made here. */
    private void chooseBType(int position) {
        String id = String.valueOf(bTypes.get(position).getId());
        // Example: the reply selects position 0 with id 3, so bTypeId becomes "3" and the small
        // types are requested. When the spinner's listener then reports position 0 again, "3"
        // equals bTypeId and nothing more is sent.
        if (!id.equals(bTypeId)) {
            bTypeId = id;
            presenter.getEventLType(id);
        }
    }

    private void chooseLType(int position) {
        String id = String.valueOf(lTypes.get(position).getId());
        // A changed small type reloads the list at once with the current search text.
        if (!id.equals(eventLType)) {
            eventLType = id;
            loadList();
        }
    }

    private void loadList() {
        // Sends the current small-type id and the trimmed search text, with the three middle
        // arguments always empty.
        presenter.getEventList(eventLType, "", "", "", etSearch.getText().toString().trim());
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                loadList();
                break;
        }
    }

    @Override
    public void result(EventListBean info) {
        // A null list is shown as empty, and an empty result also brings up a no-data toast.
        adapter.setDatas(info.getData() != null ? info.getData() : new ArrayList<EventListBean.DataBean>());
        if (adapter.getItemCount() == 0) {
            T.showShort("暂无数据");
        }
    }

    @Override
    public void getEventBTypeSuc(EventBTypeBean info) {
        bTypes.clear();
        if (info.getCategoryList() != null) {
            bTypes.addAll(info.getCategoryList());
        }
        bTypeAdapter.notifyDataSetChanged();
        // With no big types nothing more is requested, and the small-type spinner and list keep
        // their old contents.
        if (!bTypes.isEmpty()) {
            spBtype.setSelection(0);
            chooseBType(0);
        }
    }

    @Override
    public void getEventLTypeSuc(EventLTypeBean info) {
        lTypes.clear();
        if (info.getEventList() != null) {
            lTypes.addAll(info.getEventList());
        }
        // lTypeMap is only ever added to, never cleared, so names from earlier big types stay
        // available to the rows, and a repeated id keeps the latest name.
        for (EventLTypeBean.EventListBean t : lTypes) {
            lTypeMap.put(t.getId(), t.getName());
        }
        lTypeAdapter.notifyDataSetChanged();
        // An empty small-type list leaves eventLType as it was, so the list is not reloaded.
        if (!lTypes.isEmpty()) {
            spLtype.setSelection(0);
            chooseLType(0);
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

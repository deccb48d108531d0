/*
 * Takes a query handed in through start() as an intent extra, requests one tag's resource list,
 * and keeps the entries whose names contain the query. The match ignores case, and the matches
 * fill the list. The empty view shows when nothing matched. Tapping a row opens NoteDetailActivity
 * with that row's bean and the text shown in the row's tvLike view.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.RecommendAllAdapter;
import flc.ast.databinding.ActivitySearchBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

/**
 * Lists the sheet music whose name holds the query; a tap opens its detail page.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    private RecommendAllAdapter mAdapter;
    private String mQuery;

    /**
     * The extra key "query" must match the one initView reads.
     */
    public static void start(Context context, String query) {
        Intent intent = IntentUtil.getIntent(context, SearchActivity.class);
        intent.putExtra("query", query);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Read in initView, so it is set before initData's request callback filters with it.
        mQuery = getIntent().getStringExtra("query");
        mDataBinding.tvQuery.setText(mQuery);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecommendAllAdapter();
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // the full sheet-music list, the one the sheet-music tab shows under "all"
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/IkLO3kRC2VB", StkResApi.createParamMap(1, 100), (success, msg, data) -> {
            // On failure only a toast shows; the list and the empty view keep their current state.
            if (!success) {
                ToastUtils.showShort(msg);
                return;
            }
            List<StkResBean> found = new ArrayList<>();
            // Null data ends up as an empty result, so the empty view becomes visible.
            if (data != null) {
                for (StkResBean bean : data) {
                    // Both sides are lowercased before the substring test: query "Moon" matches
                    // the name "Blue moonlight".
                    if (bean.getName().toLowerCase().contains(mQuery.toLowerCase())) {
                        found.add(bean);
                    }
                }
            }
            mAdapter.setList(found);
            mDataBinding.tvNotData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Handles back here; every other click falls through to BaseAc's routing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps that come too fast are dropped, so a double tap opens one detail page.
        if (FastClickUtil.isFastClick()) return;
        // Takes the text the row currently shows, not a field of the bean.
        TextView tvLike = view.findViewById(R.id.tvLike);
        NoteDetailActivity.start(mContext, mAdapter.getItem(position), tvLike.getText().toString());
    }
}

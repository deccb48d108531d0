/*
 * Builds a notes page with a search box, a collection button and two lists of resources fetched
 * from a remote tag API: a horizontal recommended strip and a vertical list of all notes. initView
 * wires the adapters and listeners first. initData then starts both requests, whose callbacks fill
 * the adapters that initView created. Taps on either list open NoteDetailActivity with the tapped
 * item and the text shown in that row's tvLike view.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.CollectionUtil;

import flc.ast.activity.CollectActivity;
import flc.ast.activity.NoteDetailActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.adapter.RecommendAllAdapter;
import flc.ast.adapter.RecommendNoteAdapter;
import flc.ast.databinding.FragmentBookBinding;

import guanyu.tanqin.shenl.R;

import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class BookFragment extends BaseNoModelFragment<FragmentBookBinding> {

    private RecommendNoteAdapter mRecommendNoteAdapter;
    private RecommendAllAdapter mRecommendAllAdapter;

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as repeated return here before any branch runs, so they
        // start nothing.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivCollect:
                startActivity(CollectActivity.class);
                break;
            case R.id.ivSearch:
                // The text is trimmed before the check, so input of only spaces counts as empty
                // and shows the tip; SearchActivity receives the trimmed text.
                if (TextUtils.isEmpty(mDataBinding.etSearch.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.please_input_query_content_tips);
                } else {
                    SearchActivity.start(mContext, mDataBinding.etSearch.getText().toString().trim());
                }
                break;
            default:
                // Ids not handled here go to the base class handler.
                super.onClick(v);
                break;
        }
    }

    private void getRecommendNote() {
        // Requests the recommended tag's resources with the parameter map built from 1 and 20. The
        // callback replaces the strip's items only when the request succeeds with a non-empty
        // list, so an empty or null result leaves the current items in place. A failure shows the
        // returned message as a toast.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/Qt6cU1oL9ng", StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                if (success) {
                    if (!CollectionUtil.isEmpty(stkResBeans)) {
                        mRecommendNoteAdapter.setList(stkResBeans);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getAllNote() {
        // Same flow as getRecommendNote but for the all-notes tag, filling the vertical list
        // instead.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/IkLO3kRC2VB", StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                if (success) {
                    if (!CollectionUtil.isEmpty(stkResBeans)) {
                        mRecommendAllAdapter.setList(stkResBeans);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both lists share this callback, so the adapter type decides which list's item to open.
        // The like text is read from the clicked row's tvLike view rather than from the item, and
        // is passed along with it.
        if (adapter instanceof RecommendNoteAdapter) {
            TextView tvLike = view.findViewById(R.id.tvLike);
            NoteDetailActivity.start(mContext, mRecommendNoteAdapter.getItem(position), tvLike.getText().toString());
        } else if (adapter instanceof RecommendAllAdapter) {
            TextView tvLike = view.findViewById(R.id.tvLike);
            NoteDetailActivity.start(mContext, mRecommendAllAdapter.getItem(position), tvLike.getText().toString());
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer1);
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer5);

        // Top padding equals the status bar height so content starts below the bar; the bottom
        // padding is a fixed 150 pixels.
        mDataBinding.llBg.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 150);
        mRecommendNoteAdapter = new RecommendNoteAdapter();
        // Recommended notes scroll sideways; the all-notes list below uses the default vertical
        // layout.
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(mRecommendNoteAdapter);
        mRecommendNoteAdapter.setOnItemClickListener(this);

        mRecommendAllAdapter = new RecommendAllAdapter();
        mDataBinding.rvAll.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAll.setAdapter(mRecommendAllAdapter);
        mRecommendAllAdapter.setOnItemClickListener(this);

        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Search action on the keyboard starts the search with the typed text
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // As with the search button, the text is trimmed, and the trimmed text is what
                    // gets passed on.
                    if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                        ToastUtils.showShort(R.string.please_input_query_content_tips);
                    } else {
                        SearchActivity.start(mContext, textView.getText().toString().trim());
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });
        mDataBinding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The two requests are independent and may finish in either order; each callback touches
        // only its own adapter.
        getRecommendNote();
        getAllNote();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_book;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}

/*
 * Shows a two-column grid of teaching articles loaded from a remote tag resource list, and opens
 * the tapped article in EssayDetailActivity. initView creates the adapter that the load callback
 * later fills.
 */
package flc.ast.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.CollectionUtil;

import flc.ast.activity.EssayDetailActivity;
import flc.ast.adapter.PianoTeachAdapter;
import flc.ast.databinding.FragmentTeachBinding;

import guanyu.tanqin.shenl.R;

import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class TeachFragment extends BaseNoModelFragment<FragmentTeachBinding> {

    /**
     * Created in initView and filled by the getPianoTeachData callback.
     */
    private PianoTeachAdapter mPianoTeachAdapter;

    /**
     * Uses the same request shape as the recommend page, but asks for a different tag list. A
     * successful non-empty result replaces the grid's items. A failure shows msg as a toast, and
     * an empty success leaves the grid unchanged.
     */
    private void getPianoTeachData() {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/xmUgwlvsz4v", StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List list = (List) data;
                if (success) {
                    if (!CollectionUtil.isEmpty(list)) {
                        mPianoTeachAdapter.setList(list);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initData() {
        getPianoTeachData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlContainer5);

        mPianoTeachAdapter = new PianoTeachAdapter();
        // Lays the article grid out in two columns.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvList.setAdapter(mPianoTeachAdapter);
        mPianoTeachAdapter.setOnItemClickListener(this);

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_teach;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps that FastClickUtil counts as too fast are ignored.
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof PianoTeachAdapter) {
            // The article is read from the adapter at the tapped position and passed on whole.
            EssayDetailActivity.start(mContext, mPianoTeachAdapter.getItem(position));
        }
    }
}

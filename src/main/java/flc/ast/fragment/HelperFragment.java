/*
 * Shows a helper page with two entries that open the metronome and stave screens. initView
 * registers the fragment as the click listener for both, and onClickCallback maps the clicked view
 * id to the activity class to start.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.MetronomeActivity;
import flc.ast.activity.StaveActivity;
import flc.ast.databinding.FragmentHelperBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;

public class HelperFragment extends BaseNoModelFragment<FragmentHelperBinding> {
    @Override
    public void onClickCallback(View v) {
        if (FastClickUtil.isFastClick()) return;
        Class<?> clz = null;
        switch (v.getId()) {
            case R.id.tvMetronome:
                clz = MetronomeActivity.class;
                break;
            case R.id.tvStave:
                clz = StaveActivity.class;
                break;
            default:
                // Unknown ids return here, so startActivity is reached only with a class chosen
                // above, never with the initial null.
                return;
        }
        startActivity(clz);
    }

    @Override
    public void initView() {
        mDataBinding.tvMetronome.setOnClickListener(this);
        mDataBinding.tvStave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_helper;
    }

    @Override
    public int getPageType() {
        return 3;
    }
}

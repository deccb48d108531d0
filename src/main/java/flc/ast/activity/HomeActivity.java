/*
 * Switches among five fragments kept in one container. Tab views and fragments are parallel
 * arrays, and mCurrentTab links them. showTab hides the current fragment, then shows the chosen
 * one or adds it on its first visit. Each fragment is therefore built once in initView and keeps
 * its state across switches. The piano entry opens PianoActivity instead of switching tabs.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.HelperFragment;
import flc.ast.fragment.home.NoteBookFragment;
import flc.ast.fragment.home.RecommendFragment;
import flc.ast.fragment.home.TeachFragment;

import guanyu.tanqin.shenl.R;

/**
 * Launcher: a bottom bar of five tabs, each showing its fragment, and the free piano entry.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private TextView[] mTabs;
    private Fragment[] mFragments;
    /**
     * -1 means no tab is shown yet, so the first showTab skips hiding and deselecting.
     */
    private int mCurrentTab = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Index i here must be the tab for fragment i in mFragments below; reordering one array
        // without the other mismatches tab and page.
        mTabs = new TextView[]{mDataBinding.tvRecommend, mDataBinding.tvNoteBook, mDataBinding.tvTeach,
                mDataBinding.tvBook, mDataBinding.tvHelper};
        mFragments = new Fragment[]{new RecommendFragment(), new NoteBookFragment(), new TeachFragment(),
                new BookFragment(), new HelperFragment()};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mDataBinding.tvPiano.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Starts on tab 0, whose fragment is RecommendFragment.
        showTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvPiano) {
            startActivity(PianoActivity.class);
            return;
        }
        // Matches the clicked view by identity against the tab array; a view that is not in it
        // changes nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Re-tapping the selected tab returns before a transaction is opened.
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments[mCurrentTab]);
            mTabs[mCurrentTab].setSelected(false);
        }
        Fragment fragment = mFragments[index];
        // The first visit adds the fragment into flContainer; later visits only show it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContainer, fragment);
        }
        transaction.commit();
        // Example: from tab 0 to tab 2 the transaction hides fragment 0 and adds TeachFragment,
        // tab 0 loses its selected state, tab 2 gains it, and mCurrentTab becomes 2.
        mTabs[index].setSelected(true);
        mCurrentTab = index;
    }
}

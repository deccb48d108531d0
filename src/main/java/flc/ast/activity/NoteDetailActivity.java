/*
 * Shows one note picture handed over by start(): its name, a caption, the picture loaded by Glide,
 * and a collect toggle. initView reads the two intent extras and closes the screen when no bean
 * arrives. onClick either opens the picture full screen through the image viewer or adds or
 * removes the bean in NoteCollection.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import collect.NoteCollection;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSettings;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityNoteDetailBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;

import loader.ImageViewerLoader;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class NoteDetailActivity extends BaseAc<ActivityNoteDetailBinding> {

    /**
     * Bean from the "data" extra; both the view and the collect branches of onClick read it.
     */
    private StkResBean mResBean;
    private String mLikeDesc;

    @Override
    public int onCreate() {
        return R.layout.activity_note_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container1);
        getStartEvent5(mDataBinding.container5);
        mResBean = (StkResBean) getIntent().getSerializableExtra("data");
        mLikeDesc = getIntent().getStringExtra("content");
        // Without a bean nothing below can be bound, so the screen backs out and stops here.
        if (mResBean == null) {
            onBackPressed();
            return;
        }

        // The collect button's selected state mirrors whether the bean is already stored.
        mDataBinding.collectImage.setSelected(new NoteCollection().isCollect(mResBean));

        mDataBinding.nameText.setText(mResBean.getName());
        mDataBinding.nameText.setSelected(true);
        mDataBinding.likeText.setText(mLikeDesc);
        Glide.with(this).load(mResBean.getThumbUrl()).into(mDataBinding.contentImage);

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.seeImage.setOnClickListener(this);
        mDataBinding.collectImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        ImageViewerSettings viewerSettings = ImageViewerSettings.INSTANCE;
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }else if (id==R.id.ivSee){
            // The viewer receives a one-item list holding only this note's thumbnail URL, along
            // with a fresh loader.
            String url = mResBean.getThumbUrl();
            // configure the shared image viewer state, then open the viewer with its animation
            viewerSettings.theme = R.style.ImageViewerTheme;
            viewerSettings.orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(url);
            viewerSettings.images = imageList;
            viewerSettings.imageLoader = new ImageViewerLoader();
            startActivity(new Intent(this, ImageViewerActivity.class),
                    ActivityOptionsCompat.makeCustomAnimation(this, R.anim.image_viewer_anim_in,
                            R.anim.image_viewer_anim_out).toBundle());
        }else if (id == R.id.ivCollect) {
            // After each delete or add, the button's selected state is set to match the new
            // collection state.
            if (new NoteCollection().isCollect(mResBean)) {
                new NoteCollection().del(mResBean);
                mDataBinding.collectImage.setSelected(false);
            } else {
                new NoteCollection().add(mResBean);
                mDataBinding.collectImage.setSelected(true);
            }
        }else {
            super.onClick(v);
        }
    }

    /**
     * Entry point for other screens; the extra keys used here must match the keys initView reads.
     */
    public static void start(Context ctx, StkResBean bean, String content) {
        Intent intent = IntentUtil.getIntent(ctx, NoteDetailActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("content", content);
        ctx.startActivity(intent);
    }
}

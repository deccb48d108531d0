/*
 * Shows one teaching article in a BrowserView and lets the user toggle its favourite state or
 * share its URL. start passes the StkResBean under the key data; initView reads it back and sets
 * the favourite icon, then initData attaches the page and title clients and loads the URL. The
 * loading dialog follows page start, finish and error events, and onDestroy stops and tears down
 * the browser.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityEssayDetailBinding;
import flc.ast.view.BrowserView;

import guanyu.tanqin.shenl.R;

import collect.EssayCollection;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class EssayDetailActivity extends BaseAc<ActivityEssayDetailBinding> {

    private StkResBean mResBean;   //资源详情

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        // This screen must be opened through start, because every later step needs the bean that
        // start stores under data.
        mResBean = (StkResBean) getIntent().getSerializableExtra("data");
        mDataBinding.browserView.setLifecycleOwner(this);  //生命周期绑定
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivCollect.setSelected(new EssayCollection().isCollect(mResBean));
        mDataBinding.ivLink.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_essay_detail;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivCollect:  //收藏
                // The stored state is read again on each tap rather than taken from the icon, so
                // the toggle stays correct if the collection changed elsewhere.
                if (new EssayCollection().isCollect(mResBean)) {
                    new EssayCollection().del(mResBean);
                    mDataBinding.ivCollect.setSelected(false);
                } else {
                    new EssayCollection().add(mResBean);
                    mDataBinding.ivCollect.setSelected(true);
                }
                break;
            case R.id.ivLink:  //分享
                IntentUtil.shareText(mContext, mResBean.getUrl());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放浏览器资源
        BrowserView browserView = mDataBinding.browserView;
        // Loading is stopped and both clients are detached before destroy, so page events no
        // longer reach this activity's dialog and title methods.
        browserView.stopLoading();
        browserView.clearHistory();
        browserView.setBrowserChromeClient(null);
        browserView.setBrowserViewClient(null);
        browserView.removeAllViews();
        browserView.destroy();
    }

    public static void start(Context context, StkResBean bean){
        Intent intent = IntentUtil.getIntent(context, EssayDetailActivity.class);
        intent.putExtra("data",bean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        //加载内容
        mDataBinding.browserView.setBrowserViewClient(new PageClient());
        mDataBinding.browserView.setBrowserChromeClient(new TitleChromeClient(mDataBinding.browserView));
        mDataBinding.browserView.loadUrl(mResBean.getUrl());
    }

    public class PageClient extends BrowserView.ViewClient {  //页面加载

        private boolean mReloaded;

        @Override
        public void onPageFinished(WebView view, String url) {  //网页加载完成
            // On both finish and error, the dialog is dismissed with a 1000 ms delay.
            dismissDialog(1000L);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {  //网页开始加载
            showDialog(getString(R.string.loading_text));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { //网页加载错误
            // A load error reloads the page once; a page that fails again is left as it is.
            if (!mReloaded) {
                // mReloaded belongs to this client instance, which is created once in initData, so
                // one reload is allowed per screen.
                mReloaded = true;
                mDataBinding.browserView.reload();  //重新加载
            }
            dismissDialog(1000L);
        }
    }

    public class TitleChromeClient extends BrowserView.ChromeClient {  //页面标题

        public TitleChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {  //接收标题
            // A null title leaves the current title in place.
            if (title == null) {
                return;
            }
            setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {   //接收图标

        }
    }
}

/*
 * Robolectric tests of the note and article detail screens, fed StkResBean objects built from JSON
 * with urls on the local resource server. The note screen is checked for its name and like text,
 * its image loading, launching the image viewer with the thumb url, and a collect state that a
 * fresh activity for the same bean reads back. The article screen is checked for loading its url,
 * collecting and sharing it as text, and for its WebViewClient's delayed dismissal of the loading
 * dialog and its single reload on error.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import collect.EssayCollection;
import collect.NoteCollection;
import flc.ast.activity.EssayDetailActivity;
import flc.ast.activity.NoteDetailActivity;
import flc.ast.databinding.ActivityEssayDetailBinding;
import flc.ast.databinding.ActivityNoteDetailBinding;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Rule
    public ResApi resApi = new ResApi();

    /**
     * Sets thumbUrl and url both to the server base plus path. Name and path are inserted into the
     * JSON unescaped, so they must not contain quotes or backslashes.
     */
    static StkResBean res(String name, String path) {
        String url = System.getProperty("resapi.base") + path;
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"thumbUrl\":\"" + url + "\",\"url\":\"" + url + "\"}", StkResBean.class);
    }

    /**
     * The "content" extra supplies the like text that the screen shows.
     */
    private NoteDetailActivity note(StkResBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class)
                .putExtra("data", bean).putExtra("content", "12 likes");
        return Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
    }

    private static ActivityEssayDetailBinding essay(StkResBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssayDetailActivity.class).putExtra("data", bean);
        return (ActivityEssayDetailBinding) Robolectric.buildActivity(EssayDetailActivity.class, intent).setup().get().mDataBinding;
    }

    /** Name, like text and image show; "see" opens the viewer on that image; collect toggles and persists. */
    @Test
    public void noteDetailShowsViewsAndCollects() {
        StkResBean bean = res("Canon in D", "/thumb/note_05.png");
        // Removing the bean first makes the test start uncollected, whatever earlier runs stored.
        new NoteCollection().del(bean);
        NoteDetailActivity activity = note(bean);
        ActivityNoteDetailBinding binding = (ActivityNoteDetailBinding) activity.mDataBinding;
        assertEquals("Canon in D", binding.nameText.getText().toString());
        assertEquals("12 likes", binding.likeText.getText().toString());
        // The image arrives asynchronously, so the test waits until a drawable is set.
        TestUtil.settle(() -> binding.contentImage.getDrawable() != null);
        assertFalse(binding.collectImage.isSelected());

        ContentTabsTest.readyToTap();
        binding.seeImage.performClick();
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The viewer settings must list exactly the bean's thumb url.
        assertEquals(Collections.singletonList(bean.getThumbUrl()), ImageViewerSettings.INSTANCE.images);

        ContentTabsTest.readyToTap();
        binding.collectImage.performClick();
        assertTrue(binding.collectImage.isSelected());
        // A fresh activity for the same bean must read back the saved collect state.
        ActivityNoteDetailBinding again = (ActivityNoteDetailBinding) note(bean).mDataBinding;
        assertTrue(again.collectImage.isSelected());
        ContentTabsTest.readyToTap();
        again.collectImage.performClick();
        assertFalse(new NoteCollection().isCollect(bean));
    }

    /** The article's url loads; collect toggles and persists; link shares the url as text. */
    @Test
    public void essayDetailLoadsCollectsAndShares() {
        StkResBean bean = res("Pedal Basics", "/article/pedal-basics.html");
        // Removing the bean first starts the test uncollected.
        new EssayCollection().del(bean);
        ActivityEssayDetailBinding binding = essay(bean);
        EssayDetailActivity activity = (EssayDetailActivity) binding.getRoot().getContext();
        assertEquals(bean.getUrl(), shadowOf(binding.browserView).getLastLoadedUrl());

        ContentTabsTest.readyToTap();
        binding.ivCollect.performClick();
        assertTrue(binding.ivCollect.isSelected());
        assertTrue(new EssayCollection().isCollect(bean));
        ContentTabsTest.readyToTap();
        binding.ivCollect.performClick();
        assertFalse(new EssayCollection().isCollect(bean));

        ContentTabsTest.readyToTap();
        binding.ivLink.performClick();
        // The chooser wraps an ACTION_SEND intent that carries the url as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(bean.getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The page client shows the loading dialog while a page loads and hides it a second after; a failed page reloads once. */
    @Test
    public void essayPageClientDismissesLoadingDialogLater() {
        ActivityEssayDetailBinding binding = essay(res("Pedal Basics", "/article/pedal-basics.html"));
        WebViewClient client = shadowOf(binding.browserView).getWebViewClient();
        // onPageStarted shows the loading dialog. After onPageFinished, the dialog is still
        // showing at 900 ms and gone by 1100 ms, so it is dismissed after a delay between those
        // two times.
        client.onPageStarted(binding.browserView, "about:blank", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(binding.browserView, "about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(loading.isShowing());
        // Two errors for the same page must cause exactly one reload.
        client.onReceivedError(binding.browserView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "about:blank");
        client.onReceivedError(binding.browserView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "about:blank");
        assertEquals(1, shadowOf(binding.browserView).getReloadInvocations());
    }
}

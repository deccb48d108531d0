/*
 * Robolectric tests for the home screen's teach and book tabs, the search screen, and direct
 * StkResApi calls, all run against the local resource server that the ResApi rule provides. row()
 * waits until a list holds an exact number of items with the wanted position bound, and
 * readyToTap() moves the clock past the tap guard. tab() clicks a bottom tab and returns the view
 * of the fragment it shows. Started intents are read back through the Robolectric shadow, checking
 * the target class and the "data", "content" and "query" extras. The error test swaps the base
 * url, first to an empty server and then to a closed port, and compares the toasts; it also checks
 * that a destroyed owner gets no callback.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.CollectActivity;
import flc.ast.activity.EssayDetailActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.NoteDetailActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.home.TeachFragment;
import guanyu.tanqin.shenl.R;
import resapi.ResApiServer;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {

    @Rule
    public ResApi resApi = new ResApi();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Request url used by the direct StkResApi calls below. With a page of 2 and size of 5, it
     * returns the names that the paging test checks.
     */
    static final String ALL = "http://resapi.example/api/tag/getTagResourceList/IkLO3kRC2VB";

    /**
     * Waits until the adapter exists, holds exactly count items, and has a holder bound at pos; a
     * list with more or fewer items never satisfies it.
     */
    static View row(RecyclerView rv, int count, int pos) {
        TestUtil.settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                && rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Lets the next tap pass the double-tap guard. */
    static void readyToTap() {
        // Sleeps through SystemClock so that the guard's time check sees the gap.
        SystemClock.sleep(600);
    }

    /**
     * Detail screens receive the StkResBean as a Serializable extra under "data".
     */
    static StkResBean bean(Intent intent) {
        return (StkResBean) intent.getSerializableExtra("data");
    }

    /**
     * Idles the main looper so that the fragment switch is committed before the fragment manager
     * is searched. It throws an AssertionError naming the type when no fragment of that type is
     * shown.
     */
    private View tab(HomeActivity activity, int tabId, Class<?> type) {
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type);
    }

    /** The teach tab's grid comes from the server and a tap opens the article. */
    @Test
    public void teachTabOpensArticle() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View teach = tab(activity, R.id.tvTeach, TeachFragment.class);
        readyToTap();
        // The teach grid must hold six items, and position 1 is the hand-position article.
        row(teach.findViewById(R.id.rvList), 6, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EssayDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hand Position and Curved Fingers", bean(next).getName());
    }

    /** Both lists load; a row opens its detail with its like text; search and collect entries. */
    @Test
    public void bookTabListsSearchAndCollect() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View book = tab(activity, R.id.tvBook, BookFragment.class);
        // The top list must first reach six items; the full list must then hold twelve, and its
        // row 3 is tapped.
        row(book.findViewById(R.id.rvList), 6, 0);
        View row = row(book.findViewById(R.id.rvAll), 12, 3);
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rondo alla Turca (Mozart)", bean(next).getName());
        // The like text shown in the row is passed on as the "content" extra.
        assertEquals(((TextView) row.findViewById(R.id.tvLike)).getText().toString(), next.getStringExtra("content"));

        EditText search = book.findViewById(R.id.etSearch);
        // An empty query shows the input tip toast and starts no screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.please_input_query_content_tips), TestUtil.latestToast());
        search.setText("ode");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("ode", shadowOf(activity).getNextStartedActivity().getStringExtra("query"));
        // Surrounding spaces are trimmed, so " elise " arrives as "elise".
        search.setText(" elise ");
        readyToTap();
        book.findViewById(R.id.ivSearch).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("elise", next.getStringExtra("query"));
        readyToTap();
        book.findViewById(R.id.ivCollect).performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Search lists the names holding the query, any case; a tap opens the detail; none shows the empty text. */
    @Test
    public void searchFiltersByName() {
        // The mixed-case query must still match, giving two rows; row 1 is the Beethoven piece.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("query", "bEEthoven");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ActivitySearchBinding binding = (ActivitySearchBinding) activity.mDataBinding;
        readyToTap();
        row(binding.rvList, 2, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ode to Joy (Beethoven)", bean(next).getName());
        assertEquals(View.GONE, binding.tvNotData.getVisibility());

        // The same intent is reused with a query that matches no name, so only the empty text
        // should appear.
        intent.putExtra("query", "zzz");
        ActivitySearchBinding none = (ActivitySearchBinding) Robolectric.buildActivity(SearchActivity.class, intent).setup().get().mDataBinding;
        TestUtil.settle(() -> none.tvNotData.getVisibility() == View.VISIBLE);
    }

    /** Error path: an error answer and an unreachable server show their message; a destroyed owner gets no call back. */
    @Test
    public void errorsToastAndDestroyedOwnerIsSkipped() throws Exception {
        // resapi.data points this server at an empty temporary folder, so each tag request gets an
        // error answer; port 0 lets the system pick a free port. The property is cleared right
        // after start.
        System.setProperty("resapi.data", tmp.getRoot().getPath());
        ResApiServer empty = ResApiServer.start(0);
        System.clearProperty("resapi.data");
        // Later requests from the app go to this empty server.
        System.setProperty("resapi.base", empty.getBase());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's first request fails, and the server's error text is shown as a toast.
        TestUtil.settle(() -> "unknown tag uide8sj59vx".equals(TestUtil.latestToast()));
        tab(activity, R.id.tvTeach, TeachFragment.class);
        TestUtil.settle(() -> "unknown tag xmUgwlvsz4v".equals(TestUtil.latestToast()));
        empty.stop();

        // A port taken and then released by a closed socket has no listener, so requests to it
        // fail, and the toast must contain the port number.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("resapi.base", "http://127.0.0.1:" + port);
        tab(activity, R.id.tvBook, BookFragment.class);
        TestUtil.settle(() -> String.valueOf(TestUtil.latestToast()).contains(String.valueOf(port)));

        List<String> calls = new ArrayList<>();
        // The owner is destroyed before the call. The live owner's callback arrives first; the
        // sleep and idle then give a late callback for the destroyed owner time to run before the
        // assertion.
        CollectActivity gone = Robolectric.buildActivity(CollectActivity.class).setup().destroy().get();
        StkResApi.getTagResourceList(gone, ALL, StkResApi.createParamMap(1, 1), (ok, msg, data) -> calls.add("gone"));
        StkResApi.getTagResourceList(activity, ALL, StkResApi.createParamMap(1, 1), (ok, msg, data) -> calls.add("live"));
        TestUtil.settle(() -> calls.contains("live"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calls.contains("gone"));
    }

    /** The paging parameters reach the server as JSON and the answer is read back through the app's converter. */
    @Test
    public void pagingParamsGoThroughConverter() {
        CollectActivity owner = Robolectric.buildActivity(CollectActivity.class).setup().get();
        List<StkResBean> page = new ArrayList<>();
        // Page 2 of size 5 must return exactly five beans, the first named Träumerei, the last
        // with a thumb ending in note_11.png.
        StkResApi.getTagResourceList(owner, ALL, StkResApi.createParamMap(2, 5), (ok, msg, data) -> page.addAll(data));
        TestUtil.settle(() -> !page.isEmpty());
        assertEquals(5, page.size());
        assertEquals("Träumerei (Schumann)", page.get(0).getName());
        assertTrue(page.get(4).getThumbUrl().endsWith("/thumb/note_11.png"));
    }
}

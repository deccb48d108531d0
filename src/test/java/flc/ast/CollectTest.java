/*
 * Robolectric test of the collection screen across its three tabs. It clears the stored
 * collections so that the screen first shows its empty view, then adds one item to each of four
 * collection stores and pauses and resumes the activity so the lists reload. Each tab's single row
 * is tapped, and the class of the started activity is checked: an article detail, the piano
 * trainer for a song whose icon comes from the collected drawable, and a note detail. Removing the
 * only note and resuming again brings the empty view back.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.stark.midi.lib.model.MidFileBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import collect.CollectManager;
import collect.EssayCollection;
import collect.MusicIconCollection;
import collect.NoteCollection;
import flc.ast.activity.CollectActivity;
import flc.ast.activity.EssayDetailActivity;
import flc.ast.activity.NoteDetailActivity;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.ActivityCollectBinding;
import guanyu.tanqin.shenl.R;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * DetailTest.res builds its urls from the resapi.base system property.
     */
    @Rule
    public ResApi resApi = new ResApi();

    /**
     * Returns the class name of the next started activity. It throws if nothing was started,
     * because getNextStartedActivity then returns null.
     */
    private String next(CollectActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    /** An empty tab shows the empty view; on resume each tab lists its collection and opens the right screen. */
    @Test
    public void tabsListCollectionsAndOpenThem() {
        // Clears the "collect" preferences so that no earlier test's items remain; the empty-view
        // assertions depend on this.
        SPUtils.getInstance("collect").clear();
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity activity = controller.get();
        ActivityCollectBinding binding = (ActivityCollectBinding) activity.mDataBinding;
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.rvContent.getVisibility());

        new EssayCollection().add(DetailTest.res("Pedal Basics", "/article/pedal-basics.html"));
        new CollectManager().add(new MidFileBean("Ode to Joy", "file:///android_asset/midi/hot/Ode to Joy.mid"));
        new MusicIconCollection().add(R.drawable.aa0111_9);
        new NoteCollection().add(DetailTest.res("Canon in D", "/thumb/note_05.png"));
        // The lists reload only on resume, so items added after setup appear only after this pause
        // and resume.
        controller.pause().resume();
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        // Waits out the double-tap guard before the first row tap.
        ContentTabsTest.readyToTap();
        // The default tab must hold exactly one row, the collected article.
        ContentTabsTest.row(binding.rvContent, 1, 0).performClick();
        assertEquals(EssayDetailActivity.class.getName(), next(activity));

        // The tab bar has three tabs; position 1 lists the collected songs.
        ContentTabsTest.row(binding.rvTab, 3, 1).performClick();
        View song = ContentTabsTest.row(binding.rvContent, 1, 0);
        ImageView icon = song.findViewById(R.id.ivImg);
        // Confirms that the song row's icon was created from the collected drawable resource.
        assertEquals(R.drawable.aa0111_9, shadowOf(icon.getDrawable()).getCreatedFromResId());
        song.performClick();
        assertEquals(PianoTrainActivity.class.getName(), next(activity));

        // Position 2 is the notes tab.
        ContentTabsTest.row(binding.rvTab, 3, 2).performClick();
        ContentTabsTest.row(binding.rvContent, 1, 0).performClick();
        assertEquals(NoteDetailActivity.class.getName(), next(activity));

        // Removing the only note and resuming leaves the current tab empty again.
        new NoteCollection().del(DetailTest.res("Canon in D", "/thumb/note_05.png"));
        controller.pause().resume();
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
    }
}

/*
 * Robolectric tests that drive the home screen through its data-binding views. Each tab click is
 * checked by finding which fragment in the support fragment manager is visible. The piano entry
 * and the tools tab's two entries are checked by the next activity intent that the activity's
 * shadow recorded. The ResApi rule wraps every test, and shownFragment idles the main looper first
 * so that fragment transactions started by a click have run before visibility is read.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MetronomeActivity;
import flc.ast.activity.PianoActivity;
import flc.ast.activity.StaveActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.HelperFragment;
import flc.ast.fragment.home.NoteBookFragment;
import flc.ast.fragment.home.RecommendFragment;
import flc.ast.fragment.home.TeachFragment;

import guanyu.tanqin.shenl.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * This rule runs around each test: it starts a local resource server, sets the resapi.base
     * system property to that server's base, and clears the property afterwards.
     */
    @Rule
    public ResApi resApi = new ResApi();

    /**
     * Returns the last visible fragment in the manager's list, or null if none is visible. Because
     * the loop overwrites on every match, the later fragment wins if two are visible.
     */
    private Fragment shownFragment(HomeActivity activity) {
        // Fragment transactions from a click are posted to the main looper, so running it first
        // makes the fragment list and isVisible reflect that click.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }

    /** Each tab shows its fragment, the piano entry opens the free piano. */
    @Test
    public void tabsShowTheirFragmentsAndPianoOpens() {
        // setup() drives create, start and resume, so the first tab's fragment is attached before
        // the first check.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // mDataBinding is cast to the home layout's binding to reach the tab views.
        ActivityHomeBinding binding = (ActivityHomeBinding) activity.mDataBinding;
        assertTrue(shownFragment(activity) instanceof RecommendFragment);
        binding.tvNoteBook.performClick();
        assertTrue(shownFragment(activity) instanceof NoteBookFragment);
        binding.tvTeach.performClick();
        assertTrue(shownFragment(activity) instanceof TeachFragment);
        binding.tvBook.performClick();
        assertTrue(shownFragment(activity) instanceof BookFragment);
        binding.tvHelper.performClick();
        assertTrue(shownFragment(activity) instanceof HelperFragment);
        assertTrue(binding.tvHelper.isSelected());
        binding.tvPiano.performClick();
        // getNextStartedActivity consumes the recorded intent, so each such check sees only the
        // activity started by the click just before it.
        assertEquals(PianoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tools tab opens the metronome and the staff practice. */
    @Test
    public void toolsTabOpensMetronomeAndStaff() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ActivityHomeBinding) activity.mDataBinding).tvHelper.performClick();
        // The helper fragment's root view holds the metronome and staff entries.
        View helper = shownFragment(activity).getView();
        helper.findViewById(R.id.tvMetronome).performClick();
        assertEquals(MetronomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a tap right after another is ignored as a double tap
        SystemClock.sleep(600);
        helper.findViewById(R.id.tvStave).performClick();
        assertEquals(StaveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

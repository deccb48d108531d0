package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Shared steps of the Robolectric tests.
 */
public class TestUtil {

    /**
     * Runs the main looper until done holds, letting background threads (network, Rx, MIDI)
     * work in between; fails after 10 s.
     */
    public static void settle(BooleanSupplier done) {
        // 200 rounds of 50 ms is the 10 s limit. The sleep is real, so other threads get time to
        // run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the loop, so a condition that became true during the final sleep
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The text of the last toast shown (utilcodex shows it in a view of its own). */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast with its own view is read from that view's android.R.id.message; a plain toast
        // is read from the shadow's text.
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}

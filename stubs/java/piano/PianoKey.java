package piano;

import android.graphics.RectF;

/** Stand-in for the piano library's key model: one key of the keyboard, its place and state. */
public class PianoKey {

    /** MIDI note number. */
    public int keyCode;
    public boolean black;
    /** Down by a touch or by the song player. */
    public boolean pressed;
    /** Drawn lit as a hint until the key is released. */
    public boolean showPrompt;
    /** Place in the keyboard view's own coordinates, updated when it lays out or scrolls. */
    public final RectF rect = new RectF();

    public PianoKey(int keyCode, boolean black) {
        this.keyCode = keyCode;
        this.black = black;
    }
}

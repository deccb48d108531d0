/*
 * Exposes the free piano screen's eleven views as final fields that the constructor sets once from
 * a subclass's lookups. The fields are named for their roles, and the class comment maps each back
 * to its id. The keyboard is a PianoKeyBoard and its scroll control a PianoSeekBar, both from the
 * piano library; backImage and timeText are TextViews, and the rest are ImageViews plus one
 * LinearLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSeekBar;

/**
 * Holds the views of the free piano screen. Field names differ from the ids: addImage is
 * ivPianoAdd, musicListImage ivPianoMusicList, recordListImage ivPianoRecordList, recordStartImage
 * ivPianoRecordStart, recordStopImage ivPianoRecordStop, reduceImage ivPianoReduce,
 * recordingIndicator llPianoRecord, keyboardScrollBar pianoSeekBar, backImage the text view tvBack,
 * timeText tvPianoRecordTime.
 */
public abstract class ActivityPianoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView musicListImage;
    @NonNull
    public final ImageView recordListImage;
    @NonNull
    public final ImageView recordStartImage;
    @NonNull
    public final ImageView recordStopImage;
    @NonNull
    public final ImageView reduceImage;
    /**
     * A LinearLayout, so it is a container to show or hide rather than an image.
     */
    @NonNull
    public final LinearLayout recordingIndicator;
    @NonNull
    public final PianoKeyBoard pianoKeyBoard;
    @NonNull
    public final PianoSeekBar keyboardScrollBar;
    /**
     * A TextView despite its name, so image setters are not available on it.
     */
    @NonNull
    public final TextView backImage;
    @NonNull
    public final TextView timeText;
    /**
     * Parameters follow the ids alphabetically: ivPianoAdd through ivPianoReduce come first, then
     * llPianoRecord, pianoKeyBoard, pianoSeekBar, tvBack and tvPianoRecordTime, which is why the
     * renamed fields appear in this order.
     */
    public ActivityPianoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addImage
        , ImageView musicListImage
        , ImageView recordListImage
        , ImageView recordStartImage
        , ImageView recordStopImage
        , ImageView reduceImage
        , LinearLayout recordingIndicator
        , PianoKeyBoard pianoKeyBoard
        , PianoSeekBar keyboardScrollBar
        , TextView backImage
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.musicListImage = musicListImage;
        this.recordListImage = recordListImage;
        this.recordStartImage = recordStartImage;
        this.recordStopImage = recordStopImage;
        this.reduceImage = reduceImage;
        this.recordingIndicator = recordingIndicator;
        this.pianoKeyBoard = pianoKeyBoard;
        this.keyboardScrollBar = keyboardScrollBar;
        this.backImage = backImage;
        this.timeText = timeText;
    }
}

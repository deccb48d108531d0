/*
 * Exposes the trainer screen's twelve views as final fields that the constructor sets once from a
 * subclass's lookups. Most fields keep their id names; the class comment lists the three that
 * don't. The song display is a PianoSongPlayer and the keyboard scroll control a PianoSeekBar,
 * both from the piano library. Progress is a plain SeekBar, and back is a TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.piano.lib.widget.PianoSeekBar;
import com.stark.piano.lib.widget.PianoSongPlayer;

/**
 * Holds the views of the trainer screen. sbPianoTrainProgress is the SeekBar pbProgress,
 * pianoKeyboardBar is pianoSeekBar and tvRecordTime is tvPianoTrainTime.
 */
public abstract class ActivityPianoTrainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPianoRecordList;
    @NonNull
    public final ImageView ivPianoTrainAdd;
    @NonNull
    public final ImageView ivPianoTrainMode;
    @NonNull
    public final ImageView ivPianoTrainReduce;
    @NonNull
    public final ImageView ivPianoTrainStart;
    @NonNull
    public final ImageView ivPianoTrainStop;
    @NonNull
    public final LinearLayout llPianoRecord;
    /**
     * A SeekBar, so it can be dragged as well as show progress, despite the pb id.
     */
    @NonNull
    public final SeekBar sbPianoTrainProgress;
    @NonNull
    public final PianoSeekBar pianoKeyboardBar;
    @NonNull
    public final PianoSongPlayer pianoSongPlayer;
    /**
     * A TextView used for back, not an ImageView.
     */
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvRecordTime;
    /**
     * Parameters follow the ids alphabetically. pbProgress sorts before pianoSeekBar ('b' before
     * 'i'), so sbPianoTrainProgress comes before pianoKeyboardBar, and pianoSeekBar before
     * pianoSongPlayer ('e' before 'o').
     */
    public ActivityPianoTrainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPianoRecordList
        , ImageView ivPianoTrainAdd
        , ImageView ivPianoTrainMode
        , ImageView ivPianoTrainReduce
        , ImageView ivPianoTrainStart
        , ImageView ivPianoTrainStop
        , LinearLayout llPianoRecord
        , SeekBar sbPianoTrainProgress
        , PianoSeekBar pianoKeyboardBar
        , PianoSongPlayer pianoSongPlayer
        , TextView tvBack
        , TextView tvRecordTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoRecordList = ivPianoRecordList;
        this.ivPianoTrainAdd = ivPianoTrainAdd;
        this.ivPianoTrainMode = ivPianoTrainMode;
        this.ivPianoTrainReduce = ivPianoTrainReduce;
        this.ivPianoTrainStart = ivPianoTrainStart;
        this.ivPianoTrainStop = ivPianoTrainStop;
        this.llPianoRecord = llPianoRecord;
        this.sbPianoTrainProgress = sbPianoTrainProgress;
        this.pianoKeyboardBar = pianoKeyboardBar;
        this.pianoSongPlayer = pianoSongPlayer;
        this.tvBack = tvBack;
        this.tvRecordTime = tvRecordTime;
    }
}

/*
 * Exposes the metronome screen's fourteen views as final fields that the constructor sets once
 * from views a subclass has looked up. Code uses the field names, and the class comment maps them
 * back to the ids. The view types differ: the beat display is a BeatView, the tempo text is an
 * StkTextView, and the rest are ImageView or TextView. So callers must use the setters of each
 * field's declared type, not the type its id suggests.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.beat.lib.core.BeatView;

import stark.common.basic.view.StkTextView;

/**
 * Holds the views of the metronome screen. Some field names differ from their ids: myBeatView is
 * beatView, ivMetronomeRota is ivMetronomeIcon, tvMetronomeNote and tvMetronomeTimbre are the
 * text views ivMetronomeNote and ivMetronomeTimbre, tvMetronomeBpm is tvMetronomeBpmCount.
 */
public abstract class ActivityMetronomeBinding extends ViewDataBinding {
    @NonNull
    public final BeatView myBeatView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMetronomeAdd;
    @NonNull
    public final ImageView ivMetronomeRota;
    /**
     * A TextView even though its id starts with iv, so it takes text, not an image.
     */
    @NonNull
    public final TextView tvMetronomeNote;
    @NonNull
    public final ImageView ivMetronomePlay;
    @NonNull
    public final ImageView ivMetronomeReduce;
    @NonNull
    public final ImageView ivMetronomeSet;
    @NonNull
    public final ImageView ivMetronomeStartRecord;
    /**
     * Also a TextView behind an iv id.
     */
    @NonNull
    public final TextView tvMetronomeTimbre;
    @NonNull
    public final ImageView ivMetronomeTimer;
    /**
     * An StkTextView rather than a plain TextView.
     */
    @NonNull
    public final StkTextView tvMetronomeBpm;
    @NonNull
    public final TextView tvMetronomeRecordTime;
    @NonNull
    public final TextView tvMetronomeTime;
    /**
     * Parameters follow the ids in alphabetical order, not the field names: beatView sorts first,
     * so myBeatView leads, and ivMetronomeIcon's place is taken by ivMetronomeRota. A subclass
     * must pass views in this order.
     */
    public ActivityMetronomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BeatView myBeatView
        , ImageView ivBack
        , ImageView ivMetronomeAdd
        , ImageView ivMetronomeRota
        , TextView tvMetronomeNote
        , ImageView ivMetronomePlay
        , ImageView ivMetronomeReduce
        , ImageView ivMetronomeSet
        , ImageView ivMetronomeStartRecord
        , TextView tvMetronomeTimbre
        , ImageView ivMetronomeTimer
        , StkTextView tvMetronomeBpm
        , TextView tvMetronomeRecordTime
        , TextView tvMetronomeTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myBeatView = myBeatView;
        this.ivBack = ivBack;
        this.ivMetronomeAdd = ivMetronomeAdd;
        this.ivMetronomeRota = ivMetronomeRota;
        this.tvMetronomeNote = tvMetronomeNote;
        this.ivMetronomePlay = ivMetronomePlay;
        this.ivMetronomeReduce = ivMetronomeReduce;
        this.ivMetronomeSet = ivMetronomeSet;
        this.ivMetronomeStartRecord = ivMetronomeStartRecord;
        this.tvMetronomeTimbre = tvMetronomeTimbre;
        this.ivMetronomeTimer = ivMetronomeTimer;
        this.tvMetronomeBpm = tvMetronomeBpm;
        this.tvMetronomeRecordTime = tvMetronomeRecordTime;
        this.tvMetronomeTime = tvMetronomeTime;
    }
}

/*
 * Exposes the staff practice screen's eight views as final fields that the constructor sets once
 * from a subclass's lookups. A StaffView shows the notes and a PianoKeyBoard takes input, both
 * from the piano library. Three TextViews hold the counts, and the class comment maps each renamed
 * field to its id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.StaffView;

/**
 * Holds the views of the staff practice screen. ivHint is ivPrompt, ivBack is the text view tvBack,
 * tvPassText is tvCount, tvErrorCount is tvErr and tvRightCount is tvRight.
 */
public abstract class ActivityStaveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHint;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final PianoKeyBoard pianoKeyBoard;
    @NonNull
    public final StaffView staffView;
    /**
     * A TextView despite its iv name, so image setters are not available on it.
     */
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView tvPassText;
    @NonNull
    public final TextView tvErrorCount;
    @NonNull
    public final TextView tvRightCount;
    /**
     * Parameters follow the ids alphabetically: ivPrompt, ivSetting, pianoKeyBoard, staffView,
     * tvBack, tvCount, tvErr, tvRight. That is why ivHint comes first and the renamed count fields
     * close the list.
     */
    public ActivityStaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHint
        , ImageView ivSetting
        , PianoKeyBoard pianoKeyBoard
        , StaffView staffView
        , TextView ivBack
        , TextView tvPassText
        , TextView tvErrorCount
        , TextView tvRightCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHint = ivHint;
        this.ivSetting = ivSetting;
        this.pianoKeyBoard = pianoKeyBoard;
        this.staffView = staffView;
        this.ivBack = ivBack;
        this.tvPassText = tvPassText;
        this.tvErrorCount = tvErrorCount;
        this.tvRightCount = tvRightCount;
    }
}

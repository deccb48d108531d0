/*
 * Holds the settings dialog's four StkTextView options as final fields: flash lamp, human sound,
 * record list and vibration. A subclass assigns them once through the constructor in field-name
 * order, and the local field count goes straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogSetBinding extends ViewDataBinding {
    @NonNull
    public final StkTextView tvSetFlashLamp;
    @NonNull
    public final StkTextView tvSetHumanSound;
    @NonNull
    public final StkTextView tvSetRecordList;
    @NonNull
    public final StkTextView tvSetVibration;
    public DialogSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkTextView tvSetFlashLamp
        , StkTextView tvSetHumanSound
        , StkTextView tvSetRecordList
        , StkTextView tvSetVibration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSetFlashLamp = tvSetFlashLamp;
        this.tvSetHumanSound = tvSetHumanSound;
        this.tvSetRecordList = tvSetRecordList;
        this.tvSetVibration = tvSetVibration;
    }
}

/*
 * Holds final references to eight views of a note-detail screen: four images, two relative-layout
 * containers and two texts. A subclass constructor sets them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView collectImage;
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final ImageView seeImage;
    @NonNull
    public final StkRelativeLayout container1;
    @NonNull
    public final StkRelativeLayout container5;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView nameText;
    /**
     * Four ImageView parameters in a row mean a swap would compile. The subclass passes slots 1,
     * 2, 7 and 6, from ivBack, ivCollect, ivImg and ivSee. It gives likeText slot 5 (tvLike)
     * before nameText slot 4 (tvName).
     */
    public ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView collectImage, ImageView contentImage, ImageView seeImage, StkRelativeLayout container1, StkRelativeLayout container5, TextView likeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.collectImage = collectImage;
        this.contentImage = contentImage;
        this.seeImage = seeImage;
        this.container1 = container1;
        this.container5 = container5;
        this.likeText = likeText;
        this.nameText = nameText;
    }

}

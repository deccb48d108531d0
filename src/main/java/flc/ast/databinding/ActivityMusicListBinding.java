/*
 * Holds final references to a music recycler view, a tab recycler view and a back text of a music
 * list screen, set once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMusicListBinding extends ViewDataBinding {
    /**
     * Typed as a plain RecyclerView, while tabList is an StkRecycleView. The subclass fills this
     * field from the rvList id.
     */
    @NonNull
    public final RecyclerView musicList;
    @NonNull
    public final StkRecycleView tabList;
    @NonNull
    public final TextView backText;
    public ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView musicList, StkRecycleView tabList, TextView backText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicList = musicList;
        this.tabList = tabList;
        this.backText = backText;
    }

}

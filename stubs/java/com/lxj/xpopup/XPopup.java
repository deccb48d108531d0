/*
 * Builder setters other than atView are ignored and only return the builder, unlike XPopup, which
 * applies them.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for the XPopup library: an attach list is a PopupMenu anchored at the given view.
 */
public class XPopup {

    public static class Builder {
        private final Context mContext;
        private View mAtView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder isTouchThrough(boolean isTouchThrough) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            return this;
        }

        public Builder atView(View atView) {
            mAtView = atView;
            return this;
        }

        /**
         * @param iconIds not shown by this stand-in
         */
        public PopupMenu asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            PopupMenu popup = new PopupMenu(mContext, mAtView);
            for (int i = 0; i < data.length; i++) {
                popup.getMenu().add(0, i, i, data[i]);
            }
            popup.setOnMenuItemClickListener(item -> {
                listener.onSelect(item.getItemId(), item.getTitle().toString());
                return true;
            });
            return popup;
        }
    }
}

package bean;

import androidx.annotation.DrawableRes;

/**
 * A tab: its title and icon.
 */
public class TabItem {

    public String title;
    /**
     * Must be a drawable resource id; the annotation lets lint check every caller.
     */
    @DrawableRes
    public int iconRes;

    public TabItem(String title, @DrawableRes int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}

package com.stark.midi.lib.model;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the stark MIDI library's song catalogue: lists the .mid files shipped in the
 * asset folders midi/hot, midi/classic, midi/children, midi/dance and midi/more, sorted by name.
 */
public class MidFileProvider {
    private static final String SUFFIX = ".mid";

    public static List<MidFileBean> getHot() {
        return list("midi/hot");
    }

    public static List<MidFileBean> getClassic() {
        return list("midi/classic");
    }

    public static List<MidFileBean> getChildrenSong() {
        return list("midi/children");
    }

    public static List<MidFileBean> getDance() {
        return list("midi/dance");
    }

    public static List<MidFileBean> getMore() {
        return list("midi/more");
    }

    private static List<MidFileBean> list(String dir) {
        List<MidFileBean> beans = new ArrayList<>();
        String[] names;
        try {
            names = Utils.getApp().getAssets().list(dir);
        } catch (IOException e) {
            return beans;
        }
        if (names == null) {
            return beans;
        }
        Arrays.sort(names);
        for (String name : names) {
            if (name.endsWith(SUFFIX)) {
                String title = name.substring(0, name.length() - SUFFIX.length());
                beans.add(new MidFileBean(title, "file:///android_asset/" + dir + "/" + name));
            }
        }
        return beans;
    }
}

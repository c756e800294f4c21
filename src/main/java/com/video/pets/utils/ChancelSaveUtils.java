/*
 * Keeps one lazily created, app-wide list of integers, built when the holder class first loads.
 */
package com.video.pets.utils;

import java.util.ArrayList;
import java.util.List;

public class ChancelSaveUtils {

    private List<Integer> saveChancelList;

    private static class ChancelSaveInstance{
        private static ChancelSaveUtils chancelSaveUtils = new ChancelSaveUtils();
    }

    public static ChancelSaveUtils getChancelSaveUtilsInstance(){
        return ChancelSaveInstance.chancelSaveUtils;
    }

    public ChancelSaveUtils(){
        if (saveChancelList == null) {
            saveChancelList = new ArrayList<>();
        }
    }

    /**
     * Returned by reference, so callers read and change the same list. Instances made with the
     * public constructor each get their own list.
     */
    public List<Integer> getSaveChancelList() {
        return saveChancelList;
    }
}

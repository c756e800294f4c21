/*
 * Sorts location entries in place by their pinyin name, using a bubble sort that compares names
 * character by character.
 */
package com.video.pets.utils;

import com.video.pets.my.model.LocationBean;

import java.util.List;

/**
 * 排序工具类 A-Z
 */
public class ChineseSortUtil {
    public static void sortList(List<LocationBean> dataSource) {
        transferList(dataSource);
    }

    private static void transferList(List<LocationBean> list) {
        // Each pass pushes the largest remaining name to the end, so the inner range shrinks by
        // one per pass. A list with zero or one entry is left untouched.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int i1 = 0; i1 < list.size() - 1 - i; i1++) {
                exchangeNameOrder(i1, list);
            }
        }
    }

    private static void exchangeNameOrder(int index, List<LocationBean> list) {
        String namePinYin = list.get(index).getNamePinYin();
        String namePinYinNext = list.get(index + 1).getNamePinYin();
        // Only the shared prefix length is compared. When one name is a prefix of the other, for
        // example "bei" and "beijing", no swap happens and their order stays as it was.
        int length = namePinYin.length() >= namePinYinNext.length() ? namePinYinNext.length() : namePinYin.length();
        for (int j = 0; j < length; j++) {
            char a = namePinYin.charAt(j);
            char b = namePinYinNext.charAt(j);
            if (a < b) {
                break;
            } else if (a > b) {
                //如果a > b 则交换
                LocationBean locationBean = list.get(index);
                list.set(index, list.get(index + 1));
                list.set(index + 1, locationBean);
                break;
            }
        }
    }
}

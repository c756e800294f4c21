/*
 * Backs a ViewPager with a fixed list of fragments. Tab titles come either from a string array or
 * from the names of VideoTypeList entries. The fragment list alone sets the page count and each
 * page's fragment, and titles are looked up by the same position.
 */
package com.video.pets.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.video.pets.video.model.VideoTypeList;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MyStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentArrayList;
    private String[] titleArray;
    private List<VideoTypeList> videoTypeLists = new ArrayList<>();

    public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentArrayList) {
        super(fm);
        this.fragmentArrayList = fragmentArrayList;
    }

    public MyStatePagerAdapter(FragmentManager fm, List<VideoTypeList> videoTypeLists, List<Fragment> fragmentArrayList) {
        super(fm);
        this.fragmentArrayList = fragmentArrayList;
        this.videoTypeLists = videoTypeLists;
    }

    public MyStatePagerAdapter(FragmentManager fm, String[] titleArray, List<Fragment> fragmentArrayList) {
        super(fm);
        this.fragmentArrayList = fragmentArrayList;
        this.titleArray = titleArray;

    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty array wins; otherwise names come from videoTypeLists, and with neither an
        // empty title is returned. Whichever source is used must be at least as long as the
        // fragment list, or a later position throws.
        if (titleArray != null && titleArray.length > 0) {
            return titleArray[position];
        }
        if (videoTypeLists != null && videoTypeLists.size() > 0) {
            return videoTypeLists.get(position).getName();
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
        // changed list contents take effect.
        return POSITION_NONE;
    }
}

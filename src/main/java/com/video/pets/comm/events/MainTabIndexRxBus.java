package com.video.pets.comm.events;

/**
 * Sticky RxBus event asking the main screen to switch to the tab at index.
 */
public class MainTabIndexRxBus {

    private int index;

    public MainTabIndexRxBus(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

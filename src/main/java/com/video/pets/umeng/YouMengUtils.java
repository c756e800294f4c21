/*
 * Static wrappers that report a custom event through MobclickAgent, passing the TigerApplication
 * instance as the context.
 */
package com.video.pets.umeng;

import com.umeng.analytics.MobclickAgent;
import com.video.pets.app.TigerApplication;

import java.util.Map;

public class YouMengUtils {

    public static void YouMengOnEvent(String customEvent) {
        MobclickAgent.onEvent(TigerApplication.getTigerApplication(), customEvent);
    }

    /**
     * The overload that takes a map sends the map's key/value pairs with the event.
     */
    public static void YouMengOnEventParams(String eventID, Map<String, String> eventParams) {
        MobclickAgent.onEvent(TigerApplication.getTigerApplication(), eventID, eventParams);
    }
}

/*
 * Vibrates the device once for 200 milliseconds through the application's vibrator system service.
 */
package com.video.pets.utils;

import android.app.Service;
import android.os.Vibrator;

import com.video.pets.app.TigerApplication;

public class VibratorUtils {

    public static void startVibrator(){
        Vibrator vibrator = (Vibrator) TigerApplication.getTigerApplication().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}

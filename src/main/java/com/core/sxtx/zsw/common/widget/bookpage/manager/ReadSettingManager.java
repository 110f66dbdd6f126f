/*
 * Reads and writes the reader's display settings in a private SharedPreferences file, one key per
 * setting, through a lazily created shared instance. When a key is absent, each getter falls back
 * to a default: text size 40, brightness 100, page mode and background 0, and night mode and full
 * screen off. Setters use apply, so they return at once and the disk write happens later.
 */
package com.core.sxtx.zsw.common.widget.bookpage.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.sxtx.zsw.MyApplication;

/**
 * 阅读设置: text size (px), page mode, background type, night mode, full screen and brightness,
 * kept in SharedPreferences.
 */
public class ReadSettingManager {
    private static final String SHARED_READ_SETTING = "read_setting";
    /**
     * These key strings are the names the values are stored under. Renaming one loses the saved
     * setting, because the old entry remains under the old name.
     */
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";

    // ReadBookActivity offers 30, 40 and 50 px
    private static final int DEFAULT_TEXT_SIZE = 40;
    // 0..255, as BrightnessUtils takes it
    private static final int DEFAULT_BRIGHTNESS = 100;

    private static volatile ReadSettingManager sInstance;
    private final SharedPreferences mPreferences;

    private ReadSettingManager() {
        mPreferences = MyApplication.getAppContext().getSharedPreferences(SHARED_READ_SETTING, Context.MODE_PRIVATE);
    }

    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    // Created inside the lock after a second null check, and published through the
                    // volatile field, so every thread gets the same instance.
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    public int getTextSize() {
        // Values are not range-checked, so whatever setTextSize stored comes back unchanged.
        return mPreferences.getInt(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        mPreferences.edit().putInt(SHARED_READ_TEXT_SIZE, textSize).apply();
    }

    public int getPageMode() {
        return mPreferences.getInt(SHARED_READ_PAGE_MODE, 0);
    }

    public void setPageMode(int mode) {
        mPreferences.edit().putInt(SHARED_READ_PAGE_MODE, mode).apply();
    }

    /**
     * @return the background type that PageLoader.setBgColor takes (0..3)
     */
    public int getReadBgTheme() {
        // Also unchecked: a number outside 0..3 that was stored by setReadBackground is returned
        // as is.
        return mPreferences.getInt(SHARED_READ_BG, 0);
    }

    public void setReadBackground(int theme) {
        mPreferences.edit().putInt(SHARED_READ_BG, theme).apply();
    }

    public boolean isNightMode() {
        return mPreferences.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        mPreferences.edit().putBoolean(SHARED_READ_NIGHT_MODE, isNight).apply();
    }

    public boolean isFullScreen() {
        return mPreferences.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public int getBrightness() {
        // There is no clamping here either, so a value outside 0..255 is stored and returned
        // unchanged.
        return mPreferences.getInt(SHARED_READ_BRIGHTNESS, DEFAULT_BRIGHTNESS);
    }

    public void setBrightness(int brightness) {
        mPreferences.edit().putInt(SHARED_READ_BRIGHTNESS, brightness).apply();
    }
}

package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView: a plain View that draws nothing. It keeps the
 * settings and the items it is given (measured through the context's cache stuffer), runs the
 * danmaku clock while started and not paused, reports "prepared" after prepare(), and releases
 * the items on release().
 */
public class DanmakuView extends View implements IDanmakuView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DanmakuContext config;
    private Danmakus danmakus = new Danmakus();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean running;
    private boolean drawingCache;
    private long baseTime;
    private long resumedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        danmakus = new Danmakus();
        IDanmakus parsed = parser == null ? null : parser.getDanmakus();
        if (parsed instanceof Danmakus) {
            for (BaseDanmaku item : ((Danmakus) parsed).getItems()) {
                addDanmaku(item);
            }
        }
        handler.post(() -> {
            if (this.config == config) {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        baseTime = 0;
        resume();
    }

    @Override
    public void pause() {
        if (running) {
            baseTime = getCurrentTime();
            running = false;
        }
    }

    @Override
    public void resume() {
        if (!running) {
            resumedAt = SystemClock.uptimeMillis();
            running = true;
        }
    }

    /** true until started, and while paused */
    @Override
    public boolean isPaused() {
        return !running;
    }

    @Override
    public void release() {
        if (config != null && config.cacheStufferProxy != null) {
            for (BaseDanmaku item : danmakus.getItems()) {
                config.cacheStufferProxy.releaseResource(item);
            }
        }
        danmakus = new Danmakus();
        config = null;
        prepared = false;
        running = false;
        baseTime = 0;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (config != null) {
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            if (item.textSize > 0) {
                paint.setTextSize(item.textSize * config.scaleTextSize);
            }
            config.cacheStuffer.measure(item, paint, false);
            if (config.cacheStufferProxy != null) {
                config.cacheStufferProxy.prepareDrawing(item, false);
            }
        }
        danmakus.addItem(item);
    }

    /** the items kept (none is drawn, so all count as on screen) */
    public IDanmakus getCurrentVisibleDanmakus() {
        return danmakus;
    }

    /** the danmaku clock: ms run since start(), paused time left out */
    @Override
    public long getCurrentTime() {
        // Measured from SystemClock.uptimeMillis, where the real view's time advances with its
        // draw loop.
        return running ? baseTime + SystemClock.uptimeMillis() - resumedAt : baseTime;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        // Here the callback only ever gets prepared(); updateTimer, danmakuShown and
        // drawingFinished are never called, unlike the real view, which reports its timer while
        // drawing.
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        // Only stored: this view handles no touches, so the listener is never called, while the
        // real view reports item and view clicks to it.
        clickListener = listener;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // Only stored; nothing is drawn, so the flag changes nothing.
        drawingCache = enable;
    }
}

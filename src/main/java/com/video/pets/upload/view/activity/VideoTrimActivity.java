/*
 * Reads the video's duration once and uses it as the range of two seek bars that hold the start
 * and end seconds. While the user drags, it keeps the start below the end. The menu button takes
 * both values, disables itself and hands the work to a background thread. That thread either
 * reuses the source path or cuts a new file, then returns to the UI thread to set RESULT_OK and
 * finish. The cut works in microseconds, so whole seconds are multiplied by 1,000,000.
 */
package com.video.pets.upload.view.activity;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityVideoTrimBinding;
import com.video.pets.utils.ImageLoaderUtils;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频裁剪：在 "videoPath" 给出的视频上选起止秒数，"下一步" 把要发布的视频路径作为 "path" 返回。
 * 选了一段时用 MediaExtractor/MediaMuxer 原样复制这段的样本（不解码）；时长读不到、选了整段，
 * 或设备没有这些接口时，返回原文件。
 */
public class VideoTrimActivity extends BaseActivity<ActivityVideoTrimBinding, BaseViewModel>
        implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {

    /**
     * Taken from the "videoPath" extra. When it is null, readDurationSec fails inside its try
     * block and returns 0.
     */
    private String videoPath;
    /** 视频时长（秒），读不到时为 0 */
    private int durationSec;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_trim;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        videoPath = getIntent().getStringExtra("videoPath");
        // Read before the bars are set up because it becomes their max; a duration of 0 gives both
        // bars a max of 0.
        durationSec = readDurationSec(videoPath);
        ImageLoaderUtils.displayImage(videoPath, binding.videoThumb);
        binding.startSb.setMax(durationSec);
        binding.endSb.setMax(durationSec);
        binding.startSb.setProgress(0);
        // The bars start with the whole video selected, which menuListener treats as no trim.
        binding.endSb.setProgress(durationSec);
        updateTip();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        // The start always stays before the end.
        binding.startSb.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are corrected. setProgress calls this listener again with
                // fromUser false, so there is no loop. For example, with the end at 10 and the
                // start dragged to 12, the start is reset to 9.
                if (fromUser && progress >= binding.endSb.getProgress()) {
                    seekBar.setProgress(Math.max(0, binding.endSb.getProgress() - 1));
                }
                updateTip();
            }
        });
        binding.endSb.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && progress <= binding.startSb.getProgress()) {
                    // Mirror of the start bar, capped at durationSec: with the start at 5 and the
                    // end dragged to 3, the end becomes 6.
                    seekBar.setProgress(Math.min(durationSec, binding.startSb.getProgress() + 1));
                }
                updateTip();
            }
        });
    }

    private void updateTip() {
        // Whole seconds taken from the two bar positions; for example, a start of 3 and an end of
        // 12 show 9.
        binding.durationTv.setText("已选取" + (binding.endSb.getProgress() - binding.startSb.getProgress()) + "秒");
    }

    @Override
    public void menuListener(View v) {
        // Read on the UI thread before the worker starts; the lambdas capture these copies.
        int start = binding.startSb.getProgress();
        int end = binding.endSb.getProgress();
        // Disabled so a second tap cannot start another cut. The activity finishes afterwards, so
        // it is never re-enabled.
        binding.commTitleBar.getMenuView().setEnabled(false);
        new Thread(() -> {
            // The long literal keeps the multiplication in long, so 3 s becomes 3,000,000 µs with
            // no int overflow. cut falls back to src, so path is either videoPath or a new cache
            // file path.
            String path = durationSec <= 0 || (start == 0 && end == durationSec)
                    ? videoPath : cut(videoPath, start * 1000_000L, end * 1000_000L);
            runOnUiThread(() -> {
                Intent data = new Intent();
                data.putExtra("path", path);
                setResult(RESULT_OK, data);
                finish();
            });
        }).start();
    }

    /**
     * The metadata duration is in milliseconds, and integer division truncates, so 12,900 ms gives
     * 12 s. Any failure, including a null or unreadable path, gives 0.
     */
    private static int readDurationSec(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Guarded so that an exception during release cannot replace the value already
                // being returned.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Copies the samples from startUs (from the sync frame before it) to endUs of every track into
     * a new mp4 in the cache dir. Returns src when anything fails.
     */
    private String cut(String src, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        // The timestamp gives each trim its own file; on failure the partial file is deleted.
        File out = new File(getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4");
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            int[] tracks = new int[count];
            // At least 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE of any track so the buffer
            // can hold any single sample.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                // tracks maps each extractor track index to its muxer index, which writeSampleData
                // needs below.
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // Every addTrack call has to come before start, which is why all tracks are added in
            // the loop first.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeking to the sync sample at or before startUs, for all selected tracks, can make
            // the output begin slightly before the chosen second. In return, its first frame is
            // decodable.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Time of the first copied sample; output timestamps are shifted by it so that they
            // start at 0.
            long firstUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                // Stops at the end of the stream, where the size is negative, or at the first
                // sample past endUs from any track.
                if (info.size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                // For example, if the first sample is at 2,960,000 µs, a sample at 3,000,000 µs is
                // written at 40,000 µs. The max clamps an earlier sample from another track to 0.
                info.presentationTimeUs = Math.max(0, timeUs - firstUs);
                // Only the sync flag is carried over, as the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return out.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            out.delete();
            return src;
        } finally {
            // Both objects are released on every path. The muxer release is guarded so that it
            // cannot override the returned path.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    @Override
    public void backListener(View view) {
        finish();
    }

    /**
     * Supplies the two tracking callbacks as empty bodies, so each bar's listener only overrides
     * onProgressChanged.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}

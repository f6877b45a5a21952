/*
 * Builds one SoundPool on the alarm stream with up to four simultaneous streams, loads fourteen
 * raw clips into it at construction, and plays a clip chosen by its list position. The constructor
 * fills soundIds in a fixed order and playSound reads that order back, so a list position is the
 * selection index.
 */
package com.telrolio.galtalor.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.telrolio.galtalor.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 播放提示音
 */
public class BeepManager {

    public Context context;
    public SoundPool soundPool;

    /**
     * Sound IDs returned by SoundPool.load, in load order: position 0 is tone4, 1 is bird, and so
     * on up to 13, which is squeak.
     */
    public List<Integer> soundIds = new LinkedList<>();

    public BeepManager(Context context) {
        this.context = context;
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        // 同时播放的最大音频流数量
        poolBuilder.setMaxStreams(4);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_ALARM);
        // 设置音频内容类型
        attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        // AudioAttributes是一个封装音频各种属性的类
        AudioAttributes attributes = attrBuilder.build();
        poolBuilder.setAudioAttributes(attributes);
        // 生成SoundPool对象
        this.soundPool = poolBuilder.build();
        // load returns an ID at once while decoding continues in the background, so a play issued
        // before a clip finishes loading produces no sound.
        soundIds.add(soundPool.load(context, R.raw.tone4, 1));
        soundIds.add(soundPool.load(context, R.raw.bird, 1));
        soundIds.add(soundPool.load(context, R.raw.chirp, 1));
        soundIds.add(soundPool.load(context, R.raw.cockatoo, 1));
        soundIds.add(soundPool.load(context, R.raw.cricket, 1));
        soundIds.add(soundPool.load(context, R.raw.crow, 1));
        soundIds.add(soundPool.load(context, R.raw.dong, 1));
        soundIds.add(soundPool.load(context, R.raw.frog, 1));
        soundIds.add(soundPool.load(context, R.raw.laser, 1));
        soundIds.add(soundPool.load(context, R.raw.laugh, 1));
        soundIds.add(soundPool.load(context, R.raw.owl, 1));
        soundIds.add(soundPool.load(context, R.raw.piano, 1));
        soundIds.add(soundPool.load(context, R.raw.sheep, 1));
        soundIds.add(soundPool.load(context, R.raw.squeak, 1));
    }

    /**
     * Only indexes above zero play; 0 or a negative value returns without sound, and an index
     * above 13 throws IndexOutOfBoundsException from soundIds. For example, 3 plays cockatoo at
     * full volume on both channels, priority 1, no loop, normal rate.
     */
    public void playSound(int selectIndex) {
        if (selectIndex > 0) {
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                // 当音频加载完毕后回调此方法
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // sampleId音频流的id，这个id就是上面load方法的返回值。
                    // status=0，load成功
                }
            });
            // 播放音频
            soundPool.play(soundIds.get(selectIndex),
                    1,
                    1,
                    1,
                    0,
                    1);
        }
    }
}

/*
 * Builds a SoundPool on the music stream with up to four simultaneous streams and, at
 * construction, loads one drop-back clip plus seven tones whose IDs callers read from the public
 * fields. No playback happens here; the pool and the IDs are left for other code to play.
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
public class SoundManager {

    public Context context;
    public SoundPool soundPool;
    /**
     * Load ID of drop_back, kept apart from the tone list.
     */
    public int dropBackId;
    public List<Integer> soundIds = new LinkedList<>();

    public SoundManager(Context context) {
        this.context = context;
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        // 同时播放的最大音频流数量
        poolBuilder.setMaxStreams(4);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //音频内容类型
        attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        // AudioAttributes是一个封装音频各种属性的类
        AudioAttributes attributes = attrBuilder.build();
        poolBuilder.setAudioAttributes(attributes);
        soundPool = poolBuilder.build();
        dropBackId = soundPool.load(context, R.raw.drop_back, 1);

        // soundIds positions 0 to 6 hold tone1 to tone7, so tone number n sits at position n minus
        // 1.
        soundIds.add(soundPool.load(context, R.raw.tone1, 1));
        soundIds.add(soundPool.load(context, R.raw.tone2, 1));
        soundIds.add(soundPool.load(context, R.raw.tone3, 1));
        soundIds.add(soundPool.load(context, R.raw.tone4, 1));
        soundIds.add(soundPool.load(context, R.raw.tone5, 1));
        soundIds.add(soundPool.load(context, R.raw.tone6, 1));
        soundIds.add(soundPool.load(context, R.raw.tone7, 1));
    }

}

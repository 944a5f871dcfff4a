/*
 * Plays a bundled asset audio file once through a single MediaPlayer that all callers share. Each
 * new request stops and releases the previous player before creating a new one, so only one sound
 * plays at a time.
 */
package com.zalratec.kanaorigin.wear

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer

class KOPlayer {
    companion object {
        /**
         * Kept in the companion so calls from any screen reach the same player.
         */
        private var mediaPlayer: MediaPlayer? = null

        fun playAssetSound(context: Context, soundFileName: String) {
            // prepare() is synchronous, so a tap handler that calls this waits on the UI thread
            // until the file is ready.
            try {
                // 如果之前的 MediaPlayer 存在，停止并释放
                if (mediaPlayer != null) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }

                // 创建一个新的 MediaPlayer 实例
                mediaPlayer = MediaPlayer()

                // 打开音频文件，获取 AssetFileDescriptor
                val afd: AssetFileDescriptor = context.assets.openFd(soundFileName)

                // 设置 MediaPlayer 的数据源和参数
                mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The descriptor may be closed once setDataSource has returned.
                afd.close()

                // 初始化并准备到播放状态
                mediaPlayer?.prepare()

                // 设置音量和播放属性
                mediaPlayer?.setVolume(1.0f, 1.0f) // 设置左右声道音量，范围是 0.0 到 1.0（最大音量）
                mediaPlayer?.isLooping = false     // 关闭循环播放，只播放一次

                // 开始播放
                mediaPlayer?.start()

            } catch (e: Exception) {
                // Any failure, such as a missing asset name, is only printed; no sound plays and
                // the caller is not told.
                e.printStackTrace()
            }
        }
    }
}

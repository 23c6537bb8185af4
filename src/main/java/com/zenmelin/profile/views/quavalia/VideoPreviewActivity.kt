/*
 * Plays a video full screen from the URI string passed in the "path" extra, with standard media
 * controls anchored to the video view. Playback is requested as soon as the URI is set. The
 * prepared listener is attached but has an empty body.
 */
package com.zenmelin.profile.views.quavalia

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import com.zenmelin.profile.R
import kotlinx.android.synthetic.main.activity_video_preview.*

class VideoPreviewActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)
        var intent: Intent = getIntent()
        var bundle = intent.getExtras()
        // A missing extras bundle or a missing key both fall back to an empty string, which is
        // still parsed and set.
        var url = bundle?.getString("path") ?: ""
        var uri1 = Uri.parse(url)
        video_view.setVideoURI(uri1)
        var mediaController = MediaController(this)
        mediaController.setAnchorView(video_view)
        video_view.setMediaController(mediaController)
        video_view.setOnPreparedListener(PreparedListener)
        video_view.requestFocus()
        // VideoView records the start request and begins playback once the media is prepared.
        video_view.start()
    }

    private object PreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(player: MediaPlayer?) {
        }


    }
}

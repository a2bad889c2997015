/*
 * Plays one video full screen from a link read out of the launching intent, with a MediaController
 * anchored to the VideoView for pause and seek. Playback is asked for at once in onCreate.
 */
package ir.fenvorio.publication.media;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ir.fenvorio.publication.R;

/**
 * Plays the lesson video whose link the scanner screens hand over in the "uris1" extra, with a
 * MediaController for pause and seek.
 */
public class videoplayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        VideoView videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The extra must be present, because Uri.parse throws a NullPointerException on null and
        // onCreate fails.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("uris1")));
        // VideoView only records this start until the media is prepared, then begins playing.
        videoView.start();
    }
}

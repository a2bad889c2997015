/*
 * Starts the player with a link in the uris1 extra, as the scanner screens do. It checks through
 * ShadowVideoView that the view received exactly that link and was told to start.
 */
package ir.fenvorio.publication.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import ir.fenvorio.publication.R;

@RunWith(RobolectricTestRunner.class)
public class videoplayerTest {
    @Test
    public void playsTheLinkHandedInUris1() {
        String link = "https://dl.publisher.example/video/cvemla/07.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), videoplayer.class).putExtra("uris1", link);

        videoplayer player = Robolectric.buildActivity(videoplayer.class, intent).setup().get();

        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(link, video.getVideoURIString());
        // START is the state ShadowVideoView records for start(). No media plays here, so this
        // shows only that start was called.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}

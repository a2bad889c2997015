package ir.fenvorio.publication.QR.books;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ir.fenvorio.publication.QR.books.emla_farsi.cvemla;
import ir.fenvorio.publication.QR.books.emla_farsi.cvfarsi;
import ir.fenvorio.publication.QR.books.emla_farsi.cvpish;
import ir.fenvorio.publication.QR.books.emla_farsi.cvtakhtehesab;
import ir.fenvorio.publication.QR.books.peyk.peyk1;
import ir.fenvorio.publication.QR.books.peyk.peyk2;
import ir.fenvorio.publication.QR.books.peyk.peyk3;
import ir.fenvorio.publication.QR.books.peyk.peyk4;
import ir.fenvorio.publication.QR.books.peyk.peyk5;
import ir.fenvorio.publication.QR.books.peyk.peyk6;
import ir.fenvorio.publication.QR.books.peyk.peykpish;
import ir.fenvorio.publication.QR.books.riazi.riazi1;
import ir.fenvorio.publication.QR.books.riazi.riazi2;
import ir.fenvorio.publication.QR.books.riazi.riazi3;
import ir.fenvorio.publication.QR.books.riazi.riazi4;
import ir.fenvorio.publication.QR.books.riazi.riazi5;
import ir.fenvorio.publication.QR.books.riazi.riazi6;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestaneh1;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestaneh2;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestaneh3;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestaneh4;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestaneh5;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestaneh6;
import ir.fenvorio.publication.QR.books.tabestaneh.tabestanehpish;
import ir.fenvorio.publication.R;
import ir.fenvorio.publication.media.videoplayer;

/** The scanner screens, fed QR codes through Robolectric's camera, the device's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerScreensTest.KeptCamera.class)
public class ScannerScreensTest {

    /** Keeps the camera that the last Camera.open() returned. */
    @Implements(Camera.class)
    public static class KeptCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open() {
            opened = ShadowCamera.open();
            return opened;
        }
    }

    /** Each screen, the folder of its lesson links and how many lessons it lists. */
    private static final Object[][] SCREENS = {
            {peykpish.class, "https://dl.books.example/video/peyk/pish/", 30},
            {peyk1.class, "https://dl.bookstore.example/video/peyk/peyk1/", 30},
            {peyk2.class, "https://dl.bookstore.example/video/peyk/peyk2/", 30},
            {peyk3.class, "https://dl.publisher.example/video/peyk/peyk3/", 30},
            {peyk4.class, "https://media.books.example/video/peyk/peyk4/", 30},
            {peyk5.class, "https://dl.publisher.example/video/peyk/peyk5/", 30},
            {peyk6.class, "https://dl.bookpublisher.example/video/peyk/peyk6/", 30},
            {riazi1.class, "https://dl.videos.example/video/riazi/riazi1/", 15},
            {riazi2.class, "https://dl.videos.example/video/riazi/riazi2/", 15},
            {riazi3.class, "https://dl.bookpublisher.example/video/riazi/riazi3/", 15},
            {riazi4.class, "https://dl.bookpublisher.example/video/riazi/riazi4/", 15},
            {riazi5.class, "https://dl.books.example/video/riazi/riazi5/", 15},
            {riazi6.class, "https://dl.books.example/video/riazi/riazi6/", 15},
            {tabestanehpish.class, "https://media.publisher.example/video/tabestaneh/pish/", 15},
            {tabestaneh1.class, "https://dl.books.example/video/tabestaneh/tabestaneh1/", 15},
            {tabestaneh2.class, "https://dl.books.example/video/tabestaneh/tabestaneh2/", 15},
            {tabestaneh3.class, "https://dl.publisher.example/video/tabestaneh/tabestaneh3/", 15},
            {tabestaneh4.class, "https://dl.publisher.example/video/tabestaneh/tabestaneh4/", 15},
            {tabestaneh5.class, "https://dl.publisher.example/video/tabestaneh/tabestaneh5/", 15},
            {tabestaneh6.class, "https://dl.publisher.example/video/tabestaneh/tabestaneh6/", 15},
            {cvemla.class, "https://dl.publisher.example/video/cvemla/", 50},
            {cvfarsi.class, "https://dl.publisher.example/video/cvfarsi/", 50},
            {cvpish.class, "https://dl.publisher.example/video/cvpish/", 40},
            {cvtakhtehesab.class, "https://media.example/video/cvtakhtehesab/", 50},
    };

    /** Shows the camera a preview frame (NV21) holding a QR code of the text. */
    private static void show(String text) throws Exception {
        Camera camera = KeptCamera.opened;
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x < code.getWidth() && y < code.getHeight() && code.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static String lesson(String folder, int number) {
        return folder + String.format("%02d", number) + ".mp4";
    }

    @Test
    public void everyLessonLinkOfEveryScreenOpensThePlayerWithThatLink() throws Exception {
        grantCamera();
        for (Object[] screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class))
                    .setup().get();
            ShadowActivity shadow = shadowOf(activity);
            assertNull("a granted camera is asked for again", shadow.getLastRequestedPermission());
            String folder = (String) screen[1];
            for (int number = 1; number <= (Integer) screen[2]; number++) {
                show(lesson(folder, number));
                Intent started = shadow.getNextStartedActivity();
                assertNotNull(lesson(folder, number) + " opened nothing", started);
                assertEquals(videoplayer.class.getName(), started.getComponent().getClassName());
                assertEquals(lesson(folder, number), started.getStringExtra("uris1"));
                // after a code the preview waits for a tap on the view
                activity.findViewById(R.id.scanner_view).performClick();
            }
            show(folder + "7.mp4");
            show(lesson(folder, (Integer) screen[2] + 1));
            assertNull(screen[0] + " opened a link it does not list", shadow.getNextStartedActivity());
        }
    }

    @Test
    public void theCameraIsAskedForWhenMissingAndEitherAnswerShowsItsToast() {
        peyk1 activity = Robolectric.buildActivity(peyk1.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        activity.onRequestPermissionsResult(100, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("دسترسی به دوربین داده شد.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(100, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCameraIsReleasedOnPauseAndReopenedOnResume() throws Exception {
        grantCamera();
        ActivityController<cvemla> screen = Robolectric.buildActivity(cvemla.class).setup();
        Camera first = KeptCamera.opened;
        assertTrue(shadowOf(first).isPreviewing());

        screen.pause();
        assertTrue(shadowOf(first).isReleased());
        assertFalse(shadowOf(first).isPreviewing());

        screen.resume();
        assertNotSame(first, KeptCamera.opened);
        assertTrue(shadowOf(KeptCamera.opened).isPreviewing());
        show("https://dl.publisher.example/video/cvemla/12.mp4");
        assertFalse(shadowOf(KeptCamera.opened).isPreviewing());
        assertEquals("https://dl.publisher.example/video/cvemla/12.mp4",
                shadowOf(screen.get()).getNextStartedActivity().getStringExtra("uris1"));
    }
}

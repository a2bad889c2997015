/*
 * Drives each book scanner screen from end to end under Robolectric. KeptCamera records the camera
 * a screen opens, and show() paints a QR code into an NV21 preview frame and pushes it through
 * that camera's preview callback. The tests then read which activity the screen starts. Every
 * screen is reached from its card in the choosebooksQR list, so the card wiring is checked on the
 * way. KeptCamera.opened is the state shared by the shadow and show(), so show() works only after
 * a screen has opened a camera.
 */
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
import ir.fenvorio.publication.QR.books.peyk.peyk1;
import ir.fenvorio.publication.R;
import ir.fenvorio.publication.choosebooksQR.choosebooksQR;
import ir.fenvorio.publication.media.videoplayer;

/** The scanner screens, fed QR codes through Robolectric's camera, the device's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerScreensTest.KeptCamera.class)
public class ScannerScreensTest {

    /** Keeps the camera that the last Camera.open() returned. */
    @Implements(Camera.class)
    public static class KeptCamera extends ShadowCamera {
        /**
         * Every open overwrites this, so after a pause and resume it names the new camera, not the
         * released one.
         */
        static Camera opened;

        @Implementation
        protected static Camera open() {
            // This delegates to ShadowCamera, so the camera returned is the usual shadowed one
            // that shadowOf can drive.
            opened = ShadowCamera.open();
            return opened;
        }
    }

    /** The card of each screen, the folder of its lesson links and how many lessons it lists. */
    private static final Object[][] SCREENS = {
            {R.id.peykpish, "https://dl.books.example/video/peyk/pish/", 30},
            {R.id.peyk1, "https://dl.bookstore.example/video/peyk/peyk1/", 30},
            {R.id.peyk2, "https://dl.bookstore.example/video/peyk/peyk2/", 30},
            {R.id.peyk3, "https://dl.publisher.example/video/peyk/peyk3/", 30},
            {R.id.peyk4, "https://media.books.example/video/peyk/peyk4/", 30},
            {R.id.peyk5, "https://dl.publisher.example/video/peyk/peyk5/", 30},
            {R.id.peyk6, "https://dl.bookpublisher.example/video/peyk/peyk6/", 30},
            {R.id.riazi1, "https://dl.videos.example/video/riazi/riazi1/", 15},
            {R.id.riazi2, "https://dl.videos.example/video/riazi/riazi2/", 15},
            {R.id.riazi3, "https://dl.bookpublisher.example/video/riazi/riazi3/", 15},
            {R.id.riazi4, "https://dl.bookpublisher.example/video/riazi/riazi4/", 15},
            {R.id.riazi5, "https://dl.books.example/video/riazi/riazi5/", 15},
            {R.id.riazi6, "https://dl.books.example/video/riazi/riazi6/", 15},
            {R.id.tabestanehpish, "https://media.publisher.example/video/tabestaneh/pish/", 15},
            {R.id.tabestaneh1, "https://dl.books.example/video/tabestaneh/tabestaneh1/", 15},
            {R.id.tabestaneh2, "https://dl.books.example/video/tabestaneh/tabestaneh2/", 15},
            {R.id.tabestaneh3, "https://dl.publisher.example/video/tabestaneh/tabestaneh3/", 15},
            {R.id.tabestaneh4, "https://dl.publisher.example/video/tabestaneh/tabestaneh4/", 15},
            {R.id.tabestaneh5, "https://dl.publisher.example/video/tabestaneh/tabestaneh5/", 15},
            {R.id.tabestaneh6, "https://dl.publisher.example/video/tabestaneh/tabestaneh6/", 15},
            {R.id.cvemla, "https://dl.publisher.example/video/cvemla/", 50},
            {R.id.cvfarsi, "https://dl.publisher.example/video/cvfarsi/", 50},
            {R.id.cvpish, "https://dl.publisher.example/video/cvpish/", 40},
            {R.id.cvtakhtehesab, "https://media.example/video/cvtakhtehesab/", 50},
    };

    /** Shows the camera a preview frame (NV21) holding a QR code of the text. */
    private static void show(String text) throws Exception {
        // This is null until some screen has opened a camera, and the next line then throws.
        Camera camera = KeptCamera.opened;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is square, with the frame height as its side, so it fits a preview wider than
        // tall. For a 640 by 480 preview it is 480 by 480 at the left edge.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 holds a luminance plane of width times height bytes followed by interleaved chroma
        // at half that size, hence 3/2. A 640 by 480 frame takes 460800 bytes, of which 307200 are
        // luminance.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma. The loop below writes only the luminance plane, so the frame
        // carries no colour.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixels outside the code, such as the strip to its right, are written light
                // (255).
                boolean dark = x < code.getWidth() && y < code.getHeight() && code.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // This runs the preview callback the scanner registered. Once a decode has cleared that
        // callback, frames reach nothing until the preview is started again.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static void grantCamera() {
        // With the permission granted up front, a screen should find it already held and not ask,
        // which the first test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static String lesson(String folder, int number) {
        // The number is zero-padded to two digits: lesson 7 ends in 07.mp4 and lesson 50 in
        // 50.mp4.
        return folder + String.format("%02d", number) + ".mp4";
    }

    @Test
    public void everyLessonLinkOfEveryScreenOpensThePlayerWithThatLink() throws Exception {
        grantCamera();
        // setup() takes the list through create, start and resume, so its cards exist and respond
        // to clicks.
        choosebooksQR list = Robolectric.buildActivity(choosebooksQR.class).setup().get();
        for (Object[] screen : SCREENS) {
            // started as the app starts it: from its card in the book list
            list.findViewById((Integer) screen[0]).performClick();
            // This pops the intent the click queued, so each pass sees only its own card's start.
            Intent open = shadowOf(list).getNextStartedActivity();
            // The screen is built from the very intent the card sent, so whatever that intent
            // carries reaches the screen as it would in the app.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                    .setup().get();
            ShadowActivity shadow = shadowOf(activity);
            assertNull("a granted camera is asked for again", shadow.getLastRequestedPermission());
            String folder = (String) screen[1];
            // Lessons run from 1 up to the screen's count, each with its own code.
            for (int number = 1; number <= (Integer) screen[2]; number++) {
                show(lesson(folder, number));
                // The start queue is popped here, so each check sees only the start caused by this
                // one code.
                Intent started = shadow.getNextStartedActivity();
                assertNotNull(lesson(folder, number) + " opened nothing", started);
                assertEquals(videoplayer.class.getName(), started.getComponent().getClassName());
                assertEquals(lesson(folder, number), started.getStringExtra("uris1"));
                // after a code the preview waits for a tap on the view
                activity.findViewById(R.id.scanner_view).performClick();
            }
            // This name lacks the zero padding, so the screen does not list it. The scanner still
            // stops its preview on any decoded code, which is why the tap below restarts it.
            show(folder + "7.mp4");
            activity.findViewById(R.id.scanner_view).performClick();
            // One past the last lesson, also unlisted.
            show(lesson(folder, (Integer) screen[2] + 1));
            // Nothing has been popped since the last listed lesson, so this single poll covers
            // both unlisted codes.
            assertNull(activity.getClass() + " opened a link it does not list", shadow.getNextStartedActivity());
        }
    }

    @Test
    public void theCameraIsAskedForWhenMissingAndEitherAnswerShowsItsToast() {
        // No grant here, so creating peyk1 makes it request the camera.
        peyk1 activity = Robolectric.buildActivity(peyk1.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        // Results go straight to the callback, with no dialog, so each answer's toast can be
        // checked in turn.
        activity.onRequestPermissionsResult(100, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("دسترسی به دوربین داده شد.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(100, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", ShadowToast.getTextOfLatestToast());

        // an interrupted request delivers no results: cvfarsi takes that for a denial, as the others do
        cvfarsi farsi = Robolectric.buildActivity(cvfarsi.class).setup().get();
        // This clears the denial toast left by peyk1, so the assertion below can pass only on a
        // toast that cvfarsi shows.
        ShadowToast.reset();
        // An empty results array is what an interrupted request delivers.
        farsi.onRequestPermissionsResult(100, asked.requestedPermissions, new int[0]);
        assertEquals("برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCameraIsReleasedOnPauseAndReopenedOnResume() throws Exception {
        grantCamera();
        // setup() runs create through resume, which opens the camera and starts its preview.
        ActivityController<cvemla> screen = Robolectric.buildActivity(cvemla.class).setup();
        Camera first = KeptCamera.opened;
        assertTrue(shadowOf(first).isPreviewing());

        screen.pause();
        // Pausing must both release that camera and stop its preview.
        assertTrue(shadowOf(first).isReleased());
        assertFalse(shadowOf(first).isPreviewing());

        screen.resume();
        // A different instance proves that resume opened a camera again rather than reusing the
        // released one.
        assertNotSame(first, KeptCamera.opened);
        assertTrue(shadowOf(KeptCamera.opened).isPreviewing());
        // show() feeds the reopened camera, because the resume overwrote KeptCamera.opened.
        show("https://dl.publisher.example/video/cvemla/12.mp4");
        // A decoded code stops the preview.
        assertFalse(shadowOf(KeptCamera.opened).isPreviewing());
        assertEquals("https://dl.publisher.example/video/cvemla/12.mp4",
                shadowOf(screen.get()).getNextStartedActivity().getStringExtra("uris1"));
    }
}

/*
 * Checks the app's start screen as a launcher would reach it. The launcher activity is looked up
 * from the manifest rather than named, then each book card is clicked and each cover's Glide load
 * is watched until it ends. CARDS and BOOKS are parallel arrays: entry i of each belongs to the
 * same book, so adding or reordering a book means editing both at the same index.
 */
package ir.fenvorio.publication.choosebooksQR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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

/** The app as it starts: the manifest's launcher activity, its cards and their covers. */
@RunWith(RobolectricTestRunner.class)
public class choosebooksQRTest {
    private static final int[] CARDS = {R.id.peykpish, R.id.peyk1, R.id.peyk2, R.id.peyk3, R.id.peyk4,
            R.id.peyk5, R.id.peyk6, R.id.riazi1, R.id.riazi2, R.id.riazi3, R.id.riazi4, R.id.riazi5,
            R.id.riazi6, R.id.tabestanehpish, R.id.tabestaneh1, R.id.tabestaneh2, R.id.tabestaneh3,
            R.id.tabestaneh4, R.id.tabestaneh5, R.id.tabestaneh6, R.id.cvemla, R.id.cvfarsi, R.id.cvpish,
            R.id.cvtakhtehesab};
    private static final Class<?>[] BOOKS = {peykpish.class, peyk1.class, peyk2.class, peyk3.class,
            peyk4.class, peyk5.class, peyk6.class, riazi1.class, riazi2.class, riazi3.class, riazi4.class,
            riazi5.class, riazi6.class, tabestanehpish.class, tabestaneh1.class, tabestaneh2.class,
            tabestaneh3.class, tabestaneh4.class, tabestaneh5.class, tabestaneh6.class, cvemla.class,
            cvfarsi.class, cvpish.class, cvtakhtehesab.class};
    /**
     * The covers are checked one by one, independently of the card order, but every one of them
     * must carry a Glide request.
     */
    private static final int[] COVERS = {R.id.ivpeykpish, R.id.ivpeyk1, R.id.ivpeyk2, R.id.ivpeyk3,
            R.id.ivpeyk4, R.id.ivpeyk5, R.id.ivpeyk6, R.id.ivriazi1, R.id.ivriazi2, R.id.ivriazi3,
            R.id.ivriazi4, R.id.ivriazi5, R.id.ivriazi6, R.id.ivtabestanehpish, R.id.ivtabestaneh1,
            R.id.ivtabestaneh2, R.id.ivtabestaneh3, R.id.ivtabestaneh4, R.id.ivtabestaneh5,
            R.id.ivtabestaneh6, R.id.ivemla, R.id.ivfarsi, R.id.ivpish, R.id.ivtakhtehesab};

    /**
     * The Robolectric application, whose package manager answers from the app's manifest.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, as a launcher would. */
    private Activity launch() throws ClassNotFoundException {
        // Restricting the intent to this package keeps the lookup to the app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity gives null when no activity declares MAIN and LAUNCHER, and this line
        // then fails with a NullPointerException.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        // Setting the explicit component makes the built activity see the same intent a launcher
        // would send.
        main.setClassName(app, launcher.name);
        // setup() runs create, start, resume and visible, so the cards exist and the cover loads
        // have begun.
        return Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main)
                .setup().get();
    }

    @Test
    public void everyCardOpensItsOwnBook() throws Exception {
        // With activity checking on, starting an activity the manifest does not declare throws, so
        // each click also proves its book screen is registered.
        shadowOf(app).checkActivities(true);
        Activity list = launch();
        // The manifest's launcher must be the book list itself.
        assertEquals(choosebooksQR.class, list.getClass());

        for (int i = 0; i < CARDS.length; i++) {
            list.findViewById(CARDS[i]).performClick();
            // Popping the queue leaves only the next click's intent for the next pass.
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(BOOKS[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void everyCoverHoldsThePlaceholderWhenItsLoadFails() throws Exception {
        Activity list = launch();
        for (int cover : COVERS) {
            ImageView view = list.findViewById(cover);
            // The request is read from the tag Glide keeps on the view. A cover whose load never
            // started gives null and fails below.
            Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // The cover servers are out of reach here: wait for each load to end.
            for (long end = System.currentTimeMillis() + 60_000;
                    request.isRunning() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // Not running, not complete and not cleared together mean the load ended in failure.
            assertFalse(request.isRunning());
            assertFalse(request.isComplete());
            assertFalse(request.isCleared());
            assertTrue(view.getDrawable() != null);
            // The placeholder resource is what stays on the view after the failed load.
            assertEquals(R.drawable.placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }
}

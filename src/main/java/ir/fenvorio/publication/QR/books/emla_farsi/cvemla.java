/*
 * Turns the camera into a code scanner and opens a video player when the decoded text is one of
 * fifty fixed lesson video addresses. On creation the activity asks for camera permission if it
 * lacks it, builds a CodeScanner on the layout's scanner view and installs a decode callback. The
 * callback moves to the UI thread and compares the decoded text against each address in turn. On a
 * match it builds an Intent for videoplayer that carries that address in the "uris1" extra, and
 * starts it. The videoIntent field is shared state that a helper must create before the extra is
 * added and the Intent is launched. The scanner preview starts on resume and is released on pause,
 * a tap on the scanner view starts the preview again, and text that matches no address is ignored
 * without any feedback.
 */
package ir.fenvorio.publication.QR.books.emla_farsi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import ir.fenvorio.publication.R;
import ir.fenvorio.publication.media.videoplayer;

/**
 * Activity whose only input is decoded scan text: each decode either launches videoplayer or does
 * nothing, and the permission result only produces a toast.
 */
public class cvemla extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult so
     * this request's answer can be told apart from others; the value only has to agree between
     * those two places.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Built once in onCreate and then used by onResume, onPause and the tap listener; onCreate
     * runs before onResume and onPause, so it is set by the time those methods use it.
     */
    private CodeScanner mCodeScanner;
    /**
     * Rebuilt by createVideoIntent for every matching scan, then filled and launched; it is null
     * until the first match, so the create step must come first in each branch.
     */
    Intent videoIntent;

        /**
         * Runs once per activity instance: inflates the layout, asks for the camera if needed,
         * then wires the decode callback and the tap listener; the preview itself is started in
         * onResume.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The scanner view is looked up in this layout, so setContentView must run before
            // findViewById.
            setContentView(R.layout.activity_qrscanner);
            // Declared final so the anonymous click listener below can capture it.
            final CodeScannerView scannerView = findViewById(R.id.scanner_view);

            // The permission is requested only when it is not already granted; the request is
            // asynchronous, so execution continues and the scanner is built whether or not the
            // user has answered yet.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Only CAMERA is requested, as a one-element array, which is why the result
                // handler reads only index zero.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
            }
            // The scanner is bound to this activity and to the view found above; onResume starts
            // its preview, and the lifecycle runs onResume after onCreate.
            mCodeScanner = new CodeScanner(this, scannerView);
            // Each decoded code reaches this callback as a ZXing Result, and only its text is
            // read.
            mCodeScanner.setDecodeCallback(new DecodeCallback() {
                // Receives each decoded code, hands the work straight to the UI thread and returns
                // without a result.
                @Override
                public void onDecoded(@NonNull final Result result) {
                            // The match and the activity launch are posted with runOnUiThread, so
                            // startActivity runs on the main thread whichever thread delivers the
                            // decode; result is final so this Runnable can read it.
                            runOnUiThread(new Runnable() {
                                // Runs the if-else chain once per decode; at most one branch
                                // launches the player.
                                @Override
                                public void run() {

                                    // A scanned code that matches one of the lesson video URLs opens it in the video player
                                    if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "01" + ".mp4")) {
                                        // Each branch does the same three steps in a fixed order:
                                        // create a fresh Intent, store the matched address as the
                                        // "uris1" extra, then start it. Putting the extra before
                                        // createVideoIntent would either fail on the null field or
                                        // attach the extra to an Intent that is then replaced.
                                        createVideoIntent();
                                        // The extra holds the same string that was compared, so
                                        // the player receives exactly the address the code
                                        // contained; for example, a scanned text ending in 01.mp4
                                        // is passed on unchanged.
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "01" + ".mp4");
                                        launchVideoIntent();
                                    }else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "02" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "02" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "03" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "03" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "04" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "04" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "05" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "05" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "06" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "06" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "07" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "07" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "08" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "08" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "09" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "09" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "10" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "10" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "11" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "11" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "12" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "12" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "13" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "13" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "14" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "14" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "15" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "15" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "16" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "16" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "17" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "17" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "18" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "18" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "19" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "19" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "20" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "20" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "21" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "21" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "22" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "22" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "23" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "23" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "24" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "24" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "25" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "25" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "26" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "26" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "27" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "27" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "28" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "28" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "29" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "29" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "30" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "30" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "31" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "31" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "32" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "32" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "33" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "33" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "34" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "34" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "35" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "35" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "36" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "36" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "37" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "37" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "38" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "38" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "39" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "39" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "40" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "40" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "41" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "41" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "42" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "42" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "43" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "43" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "44" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "44" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "45" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "45" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "46" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "46" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "47" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "47" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "48" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "48" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "49" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "49" + ".mp4");
                                        launchVideoIntent();
                                    } else if (result.getText().equals("https://dl.publisher.example/video/cvemla/" + "50" + ".mp4")) {
                                        createVideoIntent();
                                        videoIntent.putExtra("uris1", "https://dl.publisher.example/video/cvemla/" + "50" + ".mp4");
                                        launchVideoIntent();
                                    }

                                }

                                // Starts the videoplayer activity with whatever videoIntent
                                // currently holds; it relies on createVideoIntent having set the
                                // field in the same branch.
                                private void launchVideoIntent() {
                                    startActivity(videoIntent);
                                }

                                // Replaces the shared field with a new explicit Intent that
                                // targets videoplayer. It uses the outer activity as the context
                                // because this code sits inside the anonymous Runnable. Extras
                                // from an earlier scan are not carried over, because the old
                                // object is dropped.
                                private void createVideoIntent() {
                                    videoIntent = new Intent(cvemla.this, videoplayer.class);
                                }

                            });


                }
            });
            // A tap on the scanner view calls startPreview again, which gives the user a way to
            // resume scanning without leaving the screen, for instance after the preview has
            // stopped.
            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mCodeScanner is already set when this can fire, because the listener is
                    // attached only after the scanner is built above.
                    mCodeScanner.startPreview();
                }
            });
        }

        /**
         * Reports the outcome of the camera request only through a toast; the scanner is not
         * rebuilt or restarted here.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for any other request code go only to the superclass call above and are
            // otherwise ignored.
            if (requestCode == MY_CAMERA_REQUEST_CODE) {
                // grantResults is empty when the permission request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Shows a long toast in Persian saying that camera access was granted; only
                    // the first result is read because a single permission was requested.
                    Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
                } else {
                    // Any other outcome, including a denial or an empty result array, shows a long
                    // toast in Persian asking the user to grant camera access in order to use the
                    // app.
                    Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();

                }
            }
        }

        /**
         * Starts the camera preview each time the activity comes to the foreground, both the first
         * time after onCreate and on return from the video player.
         */
        @Override
        protected void onResume() {
            super.onResume();
            // Runs after super.onResume, so the scanner starts only once the activity has done its
            // own resume handling.
            mCodeScanner.startPreview();
        }

        /**
         * Frees the scanner's resources whenever the activity leaves the foreground, such as when
         * a match launches the video player; onResume starts the preview again on return.
         */
        @Override
        protected void onPause() {
            // Releases the scanner before super.onPause, so the camera is let go while this
            // activity is still being paused.
            mCodeScanner.releaseResources();
            super.onPause();
        }

    }

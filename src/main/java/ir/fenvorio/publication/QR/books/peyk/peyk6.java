/*
 * Scans QR codes with the device camera and, when the decoded text exactly matches one of thirty
 * fixed video URLs numbered 01 to 30 under a shared prefix, opens the videoplayer activity with
 * that URL passed as the string extra "uris1". onCreate asks for the camera permission if it is
 * missing, then builds the scanner and its decode callback straight away. The callback hands each
 * result to the UI thread, where an else-if chain picks the match and two helpers build and launch
 * the intent through the shared videoIntent field. onResume starts the camera preview, onPause
 * releases it, and tapping the scanner view starts the preview again.
 */
package ir.fenvorio.publication.QR.books.peyk;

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

public class peyk6 extends AppCompatActivity {
    /**
     * Created once in onCreate; onResume always runs after onCreate, so it is non-null when
     * onResume, onPause and the click listener use it.
     */
    private CodeScanner mCodeScanner;
    /**
     * Tags the camera permission request so onRequestPermissionsResult can tell its answer apart;
     * results carrying any other code are ignored.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Shared between the two helpers in the decode callback: openVideoPlayer assigns a new Intent
     * and startVideoPlayer launches whatever is stored here. It stays null until the first
     * matching scan.
     */
    Intent videoIntent ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The permission request is asynchronous, so the scanner below is built without waiting
        // for the user's answer; the check runs on every onCreate and asks only when the
        // permission is not already granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        mCodeScanner = new CodeScanner(this, scannerView);
        // Each decoded QR code arrives here as a zxing Result, and its text is then checked
        // against the known URLs.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Work is posted to the UI thread so that reading and writing videoIntent and
                // calling startActivity happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Each branch compares the full decoded text with String.equals, so the
                        // match is exact and case-sensitive. For example, text ending in "/07.mp4"
                        // fails the first six comparisons and matches the seventh. Text ending in
                        // "/31.mp4", or a URL with extra whitespace or another host, matches no
                        // branch, and the scan is silently ignored with no message.
                        if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"01"+".mp4")) {

                            // Must run before putExtra on the next line, because it is what
                            // assigns videoIntent; on the first match the field would otherwise
                            // still be null.
                            openVideoPlayer();

                            // The extra's value is the same URL that was just matched, so the
                            // player receives exactly the scanned text under the key "uris1".
                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"01"+".mp4");
                            // Launches the intent prepared by the two lines above; every branch
                            // repeats this same three-step sequence with only the two-digit number
                            // changed.
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"02"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"02"+".mp4");
                            startVideoPlayer();
                        }    else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"03"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"03"+".mp4");
                            startVideoPlayer();
                        }     else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"04"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"04"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"05"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"05"+".mp4");
                            startVideoPlayer();
                        }    else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"06"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"06"+".mp4");
                            startVideoPlayer();
                        }     else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"07"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"07"+".mp4");
                            startVideoPlayer();
                        }   else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"08"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"08"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"09"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"09"+".mp4");
                            startVideoPlayer();
                        }    else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"10"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"10"+".mp4");
                            startVideoPlayer();
                        }  else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"11"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"11"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"12"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"12"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"13"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"13"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"14"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"14"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"15"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"15"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"16"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"16"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"17"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"17"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"18"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"18"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"19"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"19"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"20"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"20"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"21"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"21"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"22"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"22"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"23"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"23"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"24"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"24"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"25"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"25"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"26"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"26"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"27"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"27"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"28"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"28"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"29"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"29"+".mp4");
                            startVideoPlayer();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/peyk/peyk6/"+"30"+".mp4")) {
                            openVideoPlayer();

                            videoIntent.putExtra("uris1", "https://dl.bookpublisher.example/video/peyk/peyk6/"+"30"+".mp4");
                            // Last of the thirty branches; there is no final else, so unmatched
                            // codes fall through without any effect.
                            startVideoPlayer();
                        }
                    }

                    // A new Intent is built for every match, so an extra set during an earlier
                    // scan is never carried into the next launch.
                    private void openVideoPlayer() {
                        videoIntent = new Intent(peyk6.this, videoplayer.class);
                    }

                    // Relies on openVideoPlayer having run first in the same branch.
                    private void startVideoPlayer() {
                        startActivity(videoIntent);
                    }


                });
            }
        });
        // Tapping the scanner view calls startPreview again, so the user can restart the camera
        // preview without leaving and re-entering the activity.
        scannerView.setOnClickListener(view -> mCodeScanner.startPreview());


    }

    /**
     * Receives the user's answer to the request made in onCreate. It only shows a toast; the
     * scanner is not rebuilt, and its preview is started again by the next onResume or by a tap on
     * the view.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request made by this activity is handled here.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An empty result means the request was cancelled
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Long toast confirming that camera access was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Reached both when the user denies access and when the request is cancelled with
                // an empty result; a long toast asks the user to grant camera access.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one right after onCreate,
        // and reopens the camera preview that onPause released.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // The scanner's camera resources are released before the superclass pause handling, so the
        // camera is not held while the activity is in the background.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}

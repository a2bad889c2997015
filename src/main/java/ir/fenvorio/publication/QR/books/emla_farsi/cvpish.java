/*
 * Scans QR codes with the camera and opens an in-app video player when the decoded text is one of
 * forty fixed video addresses. onCreate asks for camera permission if it is missing, builds a
 * CodeScanner on the layout's scanner view and installs a decode callback. That callback hops to
 * the UI thread and compares the text against each address in turn; on a match it fills the shared
 * videoIntent field and starts videoplayer with the address under the extra key uris1. onResume
 * and onPause start and release the scanner, and a tap on the view restarts the preview. Text that
 * matches no address is ignored without any message.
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
 * Holds the scanner and the intent used by the two helper methods inside the decode Runnable. It
 * expects the layout to contain a CodeScannerView with the id scanner_view.
 */
public class cvpish extends AppCompatActivity {
    /**
     * Assigned once in onCreate and used later by onResume, onPause and the tap listener. Those
     * uses rely on the lifecycle running onCreate before any of them.
     */
    private CodeScanner mCodeScanner;
    /**
     * Shared between createVideoIntent and startVideo. Each match replaces it with a fresh Intent
     * before the extra is put, so an address from an earlier scan never carries into the next
     * launch. It is package-visible and written only on the UI thread.
     */
    Intent videoIntent;

    /**
     * Tag passed with the permission request and checked again in onRequestPermissionsResult, so
     * results of any other request this activity makes are passed over.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, since the lookup searches this content
        // view.
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // Checked on every creation, including recreation after a configuration change. When
        // access is already granted, no dialog is shown.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){

            // The request is asynchronous: onCreate carries on at once and the scanner is built
            // without waiting for the user's answer, which arrives later in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // Binds the scanner to this activity and to the view found above. The preview itself is
        // started in onResume and by a tap, not here.
        mCodeScanner = new CodeScanner(this, scannerView);
        // The body only forwards the result to runOnUiThread. The parameter is final so that the
        // anonymous Runnable can capture it.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Matching, building the intent and startActivity all run on the UI thread, which
                // also keeps every write to videoIntent on one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each branch compares the decoded text with the base address plus a
                        // two-digit number plus .mp4, for the numbers 01 to 40. The comparison is
                        // exact and case-sensitive. For example, text ending in /07.mp4 matches
                        // the seventh branch, while /7.mp4, a trailing space or /41.mp4 match none
                        // and nothing happens. Branches are tested in order and stop at the first
                        // match, and because all forty strings differ, at most one branch can
                        // fire.
                        if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"01"+".mp4")) {
                            // Must run before putExtra. Otherwise videoIntent would be null on the
                            // first scan, or would still hold the Intent from the previous scan.
                            createVideoIntent();
                           // The player receives the very address that was scanned, under the key
                           // uris1. The receiving activity has to read that exact key.
                           videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"01"+".mp4");
                            // Launching the player sends this activity through onPause, which
                            // releases the scanner. Returning later runs onResume, which starts
                            // the preview again.
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"02"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"02"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"03"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"03"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"04"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"04"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"05"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"05"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"06"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"06"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"07"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"07"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"08"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"08"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"09"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"09"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"10"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"10"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"11"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"11"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"12"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"12"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"13"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"13"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"14"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"14"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"15"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"15"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"16"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"16"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"17"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"17"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"18"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"18"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"19"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"19"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"20"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"20"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"21"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"21"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"22"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"22"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"23"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"23"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"24"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"24"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"25"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"25"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"26"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"26"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"27"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"27"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"28"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"28"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"29"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"29"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"30"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"30"+".mp4");
                            startVideo();
                        }  else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"31"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"31"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"32"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"32"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"33"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"33"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"34"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"34"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"35"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"35"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"36"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"36"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"37"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"37"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"38"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"38"+".mp4");
                            startVideo();
                        }
                        else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"39"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"39"+".mp4");
                            startVideo();
                        }else  if (result.getText().equals("https://dl.publisher.example/video/cvpish/"+"40"+".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1" ,"https://dl.publisher.example/video/cvpish/"+"40"+".mp4");
                            startVideo();
                        }
                    }
                    // Declared inside the Runnable, so cvpish.this is needed to name the activity
                    // as the Intent's context; a bare this would refer to the Runnable.
                    private void createVideoIntent() {
                        videoIntent = new Intent(cvpish.this, videoplayer.class);
                    }
                    private void startVideo() {
                        // Starts whatever videoIntent currently holds. It therefore depends on
                        // createVideoIntent and putExtra having run just before, in the same
                        // branch.
                        startActivity(videoIntent);
                    }
                });
            }
        });
        // A tap restarts the camera preview. This lets the user begin scanning again whenever the
        // preview is not running.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass is called first so that its own handling of the result still runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here; results for any other request code produce no
        // toast.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An interrupted request delivers empty result arrays
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first entry is read because exactly one permission was requested. The
                // long toast confirms that camera access was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // A denial and an empty result both land in this branch. The toast asks the user
                // to grant camera access in order to use the app; no new request is made here, so
                // the user must act.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts scanning each time the activity returns to the foreground, including after the
        // video player closes. It runs whether or not the permission answer has arrived yet.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releases the scanner's resources before the superclass pause, so they are not held while
        // this activity is out of the foreground, for example while the player is showing.
        mCodeScanner.releaseResources();
        super.onPause();
    }

}

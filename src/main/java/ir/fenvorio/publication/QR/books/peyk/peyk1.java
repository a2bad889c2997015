/*
 * An activity that scans QR codes with the camera and opens a video player for a fixed set of
 * thirty video addresses. onCreate asks for camera permission if needed, builds the scanner and
 * sets a decode callback. The callback hops to the UI thread and compares the decoded text against
 * each known address in turn. On a match, it creates a fresh Intent to videoplayer in the shared
 * videoIntent field, attaches the address under the key "uris1" and starts it. onResume and
 * onPause start the camera preview and release it, and a tap on the scanner view restarts the
 * preview.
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

/**
 * All scanning state lives in two fields: the scanner, built once in onCreate, and the last launch
 * intent, rebuilt on every matching scan.
 */
public class peyk1 extends AppCompatActivity {

    /**
     * Tags the camera permission request so onRequestPermissionsResult can tell its answer apart
     * from other requests; any int works as long as both places use this constant.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Created in onCreate and used by onResume, onPause and the tap handler; the activity
     * lifecycle runs onCreate before onResume, so those callers see a non-null scanner.
     */
    private CodeScanner mCodeScanner;
    /**
     * Shared between prepareVideoIntent, the putExtra calls and startVideoActivity; it only holds
     * a valid target between a prepare call and the following start.
     */
    Intent videoIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The scanner is built and the callback wired whether or not permission is already
        // granted; the request only shows the system dialog, and the answer arrives later in
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // The scanner draws into the view from the inflated layout, so setContentView must run
        // before this line or findViewById would return null.
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decode callback is not assumed to run on the main thread, so matching,
                // intent building and startActivity are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each branch compares the full decoded text with a fixed prefix plus a
                        // two-digit number from 01 to 30 plus ".mp4". The match is exact and
                        // case-sensitive: a code with an extra slash, another number width or
                        // other letter case matches nothing and is ignored. For example, scanning
                        // the address ending in "07.mp4" fails six checks, takes the seventh
                        // branch and passes that same string on.
                        if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"01"+".mp4")) {
                            prepareVideoIntent();
                            // The extra is set after prepareVideoIntent so it lands on the new
                            // intent; in the other order it would go onto the previous scan's
                            // intent, or throw on the first scan while the field is still null.
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"01"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"02"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"02"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"03"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"03"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"04"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"04"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"05"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"05"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"06"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"06"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"07"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"07"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"08"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"08"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"09"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"09"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"10"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"10"+".mp4");
                            startVideoActivity();

                        }else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"11"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"11"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"12"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"12"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"13"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"13"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"14"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"14"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"15"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"15"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"16"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"16"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"17"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"17"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"18"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"18"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"19"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"19"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"20"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"20"+".mp4");
                            startVideoActivity();

                        }else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"21"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"21"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"22"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"22"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"23"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"23"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"24"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"24"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"25"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"25"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"26"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"26"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"27"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"27"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"28"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"28"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"29"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"29"+".mp4");
                            startVideoActivity();

                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk1/"+"30"+".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.bookstore.example/video/peyk/peyk1/"+"30"+".mp4");
                            startVideoActivity();

                        }
                    }

                    // Overwrites the shared field with a new explicit intent for videoplayer, so
                    // extras from an earlier scan never carry over.
                    private void prepareVideoIntent() {
                        videoIntent = new Intent(peyk1.this, videoplayer.class);
                    }

                    // Launches whatever intent the field holds at that moment, so it must follow
                    // prepareVideoIntent and putExtra in the same branch.
                    private void startVideoActivity() {
                        startActivity(videoIntent);
                    }

                });
            }
        });
        // Tapping the camera view calls startPreview again; apart from onResume, this is the only
        // call in the activity that restarts the preview, so it is how the user gets a running
        // preview back without leaving the screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });

    }
    /**
     * Only reports the user's choice with a toast; the preview itself is still started by onResume
     * and the tap handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes pass through untouched after the superclass call.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An empty result array counts as a denial, so an interrupted request shows the second
            // message and never reads index 0 out of bounds.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Persian message shown when the camera permission is granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Persian message asking the user to grant camera access before using the app;
                // nothing else changes and the request is not repeated here.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Runs after onCreate and on every return to the foreground, including after the video player
     * closes or after the permission dialog is dismissed, so the preview restarts each time the
     * screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCodeScanner.startPreview();
    }
    /**
     * Pairs with onResume: the camera is released whenever the activity leaves the foreground,
     * such as when the video player starts, and onResume starts it again.
     */
    @Override
    protected void onPause() {
        // Frees the camera before the superclass pause runs, while the scanner object stays in
        // place for the next onResume.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}

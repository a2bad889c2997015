/*
 * Runs a camera QR scanner screen for one book and opens the videoplayer activity when a scanned
 * code's text exactly matches one of fifteen lesson video links. onCreate asks for camera
 * permission if it is missing, builds the CodeScanner over the layout's scanner view, and installs
 * a decode callback that checks the text on the UI thread. The callback's two helpers share the
 * intent field, so prepareVideoIntent has to run before the URL extra is added, and launchVideo
 * then sends that intent. onResume starts the preview, onPause releases the camera, and a tap on
 * the view restarts the preview.
 */
package ir.fenvorio.publication.QR.books.riazi;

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

public class riazi3 extends AppCompatActivity {
    private CodeScanner mCodeScanner;
    /**
     * Stays null until the first matching scan and gets a new Intent on every match, so extras
     * from an earlier scan never reach a later launch.
     */
    Intent intent;
    /**
     * Sent with the permission request and compared in onRequestPermissionsResult; both places
     * must use the same value or the result toast is never shown.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // When permission is missing, the request is sent but setup goes on without waiting for
        // it. The user's answer arrives later in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // Built even before permission is granted; the preview itself only starts in onResume.
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The matching and the startActivity call are posted to the UI thread with
                // runOnUiThread instead of running directly in the decode callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the known lesson video links of this book open the player
                        if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "01" + ".mp4")) {
                            // Each branch takes three steps in this order: build a fresh Intent,
                            // attach the scanned URL under "uris1", then start it. Adding the
                            // extra first would act on a null or stale intent. Matching is exact,
                            // so ".../riazi3/01.mp4" opens lesson 01 while ".../riazi3/1.mp4"
                            // matches no branch.
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "01" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "02" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "02" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "03" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "03" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "04" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "04" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "05" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "05" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "06" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "06" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "07" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "07" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "08" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "08" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "09" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "09" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "10" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "10" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "11" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "11" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "12" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "12" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "13" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "13" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "14" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "14" + ".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi3/" + "15" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi3/" + "15" + ".mp4");
                            // Lessons past 15, links for other books and any other text fall
                            // through with no message and no launch.
                            launchVideo();
                        }
                    }


                    // Builds an explicit Intent for videoplayer, using the outer activity as
                    // context.
                    private void prepareVideoIntent() {
                        intent = new Intent(riazi3.this, videoplayer.class);
                    }

                    // Starts whatever Intent prepareVideoIntent stored last.
                    private void launchVideo() {
                        riazi3.this.startActivity(intent);
                    }
                });
            }
        });
        // A tap restarts the camera preview, so the user can scan again without leaving the
        // screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are ignored; only the camera request from onCreate is
        // handled.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {

            // An empty grantResults, as happens when the request is interrupted, counts as a
            // denial and shows the second toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the preview every time the activity returns to the foreground, which includes
        // after onPause has released the camera.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releases the camera before super.onPause so it is freed while the activity is not in
        // front; onResume starts it again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

}

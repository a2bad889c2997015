/*
 * Turns a camera QR scan into video playback: the activity shows a scanner view, asks for camera
 * permission if it is missing, and hands each decoded text to a callback. That callback checks the
 * text against fifteen fixed video URLs under the tabestaneh1 path, numbered 01 to 15. On an exact
 * match it opens videoplayer with that URL. Lifecycle methods start the camera preview on resume
 * and release it on pause, and tapping the view restarts the preview. The permission result only
 * shows a toast.
 */
package ir.fenvorio.publication.QR.books.tabestaneh;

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

public class tabestaneh1 extends AppCompatActivity {

    /**
     * Request code sent with the camera permission request and checked again in
     * onRequestPermissionsResult, so those two places must use the same value.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Created in onCreate and then used by the tap listener, onResume and onPause, so each of them
     * relies on onCreate having run first.
     */
    private CodeScanner mCodeScanner;
    /**
     * Shared between createIntent and startVideo inside the decode callback; each match overwrites
     * it before it is started.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        final CodeScannerView scannerView = findViewById(R.id.scanner_view);

        // The permission request is asynchronous: the scanner below is built immediately either
        // way, and the answer arrives later in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // Binds the decoder to the layout's scanner view; the preview itself starts in onResume,
        // not here.
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Work moves onto the main thread so the intent is built and the activity started
                // from the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The match is an exact, case-sensitive String.equals against a
                        // zero-padded two-digit number, so ".../tabestaneh1/07.mp4" takes the
                        // seventh branch, while ".../7.mp4" or an added query string matches none.
                        if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("01")  + ".mp4")) {
                            // Must run before putExtra, because it assigns the intent that
                            // putExtra writes into; on the first scan the field would otherwise
                            // still be null.
                            createIntent();
                            // The key "uris1" is how videoplayer receives the address; the value
                            // is the same literal just compared, so it equals the scanned text.
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("01")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("02")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("02")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("03")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("03")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("04")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("04")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("05")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("05")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("06")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("06")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("07")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("07")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("08")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("08")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("09")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("09")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("10")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("10")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("11")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("11")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("12")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("12")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("13")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("13")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("14")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("14")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("15")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh1/" + ("15")  + ".mp4");
                            // With no else branch, a code outside these fifteen URLs gives no
                            // feedback and opens nothing.
                            startVideo();
                        }
                    }

                    // A fresh Intent each time means an extra from an earlier scan never carries
                    // over into the next launch.
                    private void createIntent() {
                        intent = new Intent(tabestaneh1.this, videoplayer.class);
                    }

                    // Launches whatever intent createIntent last stored, so the call order
                    // createIntent, putExtra, startVideo matters.
                    private void startVideo() {
                        startActivity(intent);
                    }
                });
            }
        });
        // Tapping the scanner calls startPreview again, which lets the user resume scanning
        // without leaving the activity.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Only reports the outcome to the user; whether or not permission is granted, the scanner
     * keeps the configuration set in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // The length check guards against an empty grantResults array, which Android delivers
            // when the request is interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Confirms that camera access was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Tells the user that the camera permission is needed to use the app.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the preview on every return to the foreground, balancing the release done in
        // onPause.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause, so it is freed while the activity is still
        // in its pausing step.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}

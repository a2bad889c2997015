/*
 * Scans QR codes with the camera and, when the decoded text exactly matches one of fifteen fixed
 * video addresses numbered 01 to 15, opens the videoplayer activity with that address in the
 * "uris1" extra. onCreate asks for camera permission if needed, builds the CodeScanner on the
 * scanner view and installs the decode callback. onResume starts the preview and onPause releases
 * the scanner, so both rely on onCreate having set the scanner first. For a matching scan, a
 * shared intent field is created, given its extra, then started, in that order. Scans that match
 * none of the addresses do nothing.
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

public class tabestanehpish extends AppCompatActivity {

    /**
     * Created once in onCreate and used afterwards by onResume, onPause and the tap listener,
     * which all call it without a null check.
     */
    private CodeScanner mCodeScanner;
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult, so that only
     * the result of this camera request is handled there.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Shared by createPlayerIntent and startPlayer. Each matching scan replaces it with a fresh
     * Intent before the extra is added, so an extra from an earlier scan never carries over.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);

        // The permission request is asynchronous, so setup below goes ahead whether or not access
        // has been granted yet. The user's answer arrives later in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }


            // The scanner is bound to this activity and to the view from the layout, and all
            // decoding is done through it.
            mCodeScanner = new CodeScanner(this, scannerView);
            mCodeScanner.setDecodeCallback(new DecodeCallback() {
                @Override
                public void onDecoded(@NonNull final Result result) {
                    // The matching and the startActivity call are posted to the UI thread instead
                    // of running on whatever thread delivers the decode result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The comparison is exact and case-sensitive against the fixed prefix
                            // plus a two-digit number. For example, text ending in "07.mp4"
                            // reaches the seventh branch, and that same address is sent as the
                            // extra. Text that differs even by a trailing space matches no branch
                            // and gives no feedback.
                            if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "01" + ".mp4")) {
                                // createPlayerIntent has to run before putExtra. On the first scan
                                // the field is still null, and on later scans it would still hold
                                // the previous intent.
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "01" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "02" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "02" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "03" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "03" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "04" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "04" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "05" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "05" + ".mp4");
                                startPlayer();

                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "06" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "06" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "07" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "07" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "08" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "08" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "09" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "09" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "10" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "10" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "11" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "11" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "12" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "12" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "13" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "13" + ".mp4");
                                startPlayer();
                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "14" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "14" + ".mp4");
                                startPlayer();

                            } else if (result.getText().equals("https://media.publisher.example/video/tabestaneh/pish/" + "15" + ".mp4")) {
                                createPlayerIntent();
                                intent.putExtra("uris1", "https://media.publisher.example/video/tabestaneh/pish/" + "15" + ".mp4");
                                startPlayer();

                            }
                        }
                        // Builds an explicit intent for the videoplayer activity and stores it in
                        // the shared field for the putExtra and startPlayer calls that follow.
                        private void createPlayerIntent() {
                            intent = new Intent(tabestanehpish.this, videoplayer.class);

                        }
                        // Starts whatever intent the field holds at that moment, so each branch
                        // calls this only after its extra is set.
                        private void startPlayer() {
                            startActivity(intent);
                        }

                    });


                }
            });
                // Tapping the scanner view restarts the preview, which lets the user scan again
                // after the preview has stopped.
                scannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCodeScanner.startPreview();
                    }
                });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored, apart from the call to super.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // an interrupted permission request delivers empty result arrays
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A long toast confirms that access was granted. The preview is not restarted
                // here, so scanning relies on the next onResume or a tap on the view.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();

            } else {
                // A long toast asks the user to grant camera access. The scanner is still built
                // and its methods are still called even though the permission is missing.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();

            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes back to the foreground. It restarts the camera preview
        // that onPause released.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // The scanner's resources are released before super.onPause, so nothing is held while the
        // activity is in the background. The next onResume gets them back through startPreview.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}

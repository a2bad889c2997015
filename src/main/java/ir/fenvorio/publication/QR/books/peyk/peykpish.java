/*
 * Scans QR codes with the camera and, when a decoded text exactly equals one of thirty lesson
 * video links numbered 01 to 30, opens the videoplayer activity with that link as the "uris1"
 * extra. onCreate asks for camera permission if it is missing, builds the CodeScanner over the
 * layout's scanner view and installs a decode callback. The callback moves to the UI thread, tests
 * the text against each link in turn, and on a match fills the shared intent field and starts it.
 * onResume starts the camera preview and onPause releases the scanner, so the camera is held only
 * while this screen is in front; tapping the view calls startPreview again.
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

public class peykpish extends AppCompatActivity {
   /**
    * Shared between createVideoIntent, the putExtra call and startVideo, which must run in that
    * order for each match; skipping createVideoIntent would leave it null on the first scan or
    * carrying an earlier intent afterwards.
    */
   Intent intent ;
    /**
     * Arbitrary code that links the requestPermissions call in onCreate to the check in
     * onRequestPermissionsResult; both sides only have to use the same value, 100 here.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Created in onCreate and then used by the click listener, onResume and onPause; onResume
     * always runs after onCreate, so the field is set by then.
     */
    private CodeScanner mCodeScanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to supply a view with id scanner_view, which the scanner draws the camera
        // preview into.
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);

        // The permission request is asynchronous, so onCreate goes on to build the scanner whether
        // or not access has been granted yet; the answer arrives later in
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }

        // One scanner per activity instance, bound to this activity as its context and to the view
        // found above.
        mCodeScanner = new CodeScanner(this, scannerView);
        // Each decoded code reaches onDecoded with a zxing Result whose getText holds the raw
        // string read from the code.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Moving to the UI thread keeps the intent field and the startActivity call on the
                // main thread, whatever thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                                // Open the video player for a recognised lesson video link
                                if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "01" + ".mp4")) {
                                    // The test is an exact, case-sensitive String.equals on the
                                    // full link built from a fixed prefix, a two-digit number and
                                    // ".mp4". For example, scanning ".../pish/07.mp4" fails the
                                    // first six branches, matches the seventh and opens the player
                                    // with that same string. A text that matches no branch, such
                                    // as a different host or trailing space, does nothing at all:
                                    // no message and no navigation.
                                    createVideoIntent();
                                    // The link travels under the key "uris1"; any code that reads
                                    // it back from the intent has to use that same key, and the
                                    // value is the scanned string itself.
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "01" + ".mp4");
                                    // Runs right after the extra is set, so the started activity
                                    // receives the link chosen in this branch.
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "02" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "02" + ".mp4");
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "03" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "03" + ".mp4");
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "04" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "04" + ".mp4");
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "05" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "05" + ".mp4");
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "06" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "06" + ".mp4");
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "07" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "07" + ".mp4");
                                    startVideo();
                                } else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "08" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "08" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "09" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "09" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "10" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "10" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "11" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "11" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "12" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "12" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "13" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "13" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "14" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "14" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "15" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "15" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "16" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "16" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "17" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "17" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "18" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "18" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "19" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "19" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "20" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "20" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "21" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "21" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "22" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "22" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "23" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "23" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "24" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "24" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "25" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "25" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "26" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "26" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "27" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "27" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "28" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "28" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "29" + ".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "29" + ".mp4");
                                    startVideo();
                                }
                                else if (result.getText().equals("https://dl.books.example/video/peyk/pish/" + "30" + ".mp4")) {
                                    // Last entry in the list: numbers above 30, or numbers written
                                    // without a leading zero such as ".../pish/7.mp4", match no
                                    // branch and are ignored.
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.books.example/video/peyk/pish/" + "30" + ".mp4");
                                    startVideo();
                                }

                    }

                    // Uses peykpish.this rather than this, because inside the anonymous Runnable a
                    // plain this refers to the Runnable, not to the activity that serves as the
                    // Context.
                    private void createVideoIntent() {
                        intent = new Intent(peykpish.this, videoplayer.class);
                    }

                    // Starts whatever the intent field currently holds, so it relies on
                    // createVideoIntent and putExtra having run just before it in the same branch.
                    private void startVideo() {
                        startActivity(intent);
                    }


                });
            }
        });
        // A tap on the preview calls startPreview again, giving the user a way to resume scanning
        // by hand without leaving the screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Results for other request codes are passed only to super and get no message here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // grantResults can arrive empty when the request is interrupted, so the length is
            // checked before index 0 is read; index 0 is the only entry, since only CAMERA was
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Tells the user, in Persian, that camera access has been granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.",
                        Toast.LENGTH_LONG).show();
            } else {
                // Shown when the request is refused or the result is empty, asking in Persian for
                // camera access so the app can be used.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first after onCreate and the
        // return from the videoplayer activity, so scanning resumes without a tap. The permission
        // dialog also pauses and resumes the activity, so this call runs again once the user has
        // answered it.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Called before super.onPause, so the scanner gives up the camera before the activity
        // finishes pausing and the camera is free for other screens and apps; onResume starts it
        // again when the user comes back.
        mCodeScanner.releaseResources();
        super.onPause();
    }



}

/*
 * Turns the camera into a QR scanner for fifteen lesson videos and opens a video player when a
 * scanned code names one of them. onCreate asks for camera permission if it is missing, builds a
 * CodeScanner on the layout's scanner view, and installs a decode callback. That callback moves to
 * the UI thread and compares the decoded text with url, plus a two-digit lesson number, plus
 * ".mp4". On a match it builds an Intent for videoplayer in the shared videoIntent field, adds the
 * matched address under "uris1" and starts it. onResume starts the camera preview and onPause
 * releases it, so the scanner holds the camera only while this screen is in the foreground.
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

public class riazi5 extends AppCompatActivity {
    private CodeScanner mCodeScanner;
    /**
     * prepareVideoIntent writes this field and the matching branch then reads it. Before the first
     * match it is null, so calling putExtra before prepareVideoIntent would throw a
     * NullPointerException.
     */
    Intent videoIntent;
    /**
     * This value links the permission request in onCreate to the check in
     * onRequestPermissionsResult, which ignores results carrying any other code.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // Permission is requested only when it is not already granted. The request does not block,
        // so the scanner below is built before the user has answered the dialog.
        if(checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){


            requestPermissions(new String[]{Manifest.permission.CAMERA},MY_CAMERA_REQUEST_CODE);



        }

        mCodeScanner = new CodeScanner(this, scannerView);

        // The callback receives each decoded Result. runOnUiThread moves the string matching and
        // startActivity onto the main thread, away from the thread that delivered the result.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {

                riazi5.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Matching is exact and case-sensitive, so a code with extra spaces,
                        // another host or a lesson outside 01 to 15 matches no branch and nothing
                        // opens. Example: text equal to url followed by "07.mp4" fails the first
                        // six comparisons, enters the seventh and passes that same string on.
                        if(result.getText().equals(url + lesson01 + ".mp4")) {
                            prepareVideoIntent();
                            // The extra holds the exact string that was just matched, so the
                            // player receives the scanned address as it is.
                            videoIntent.putExtra("uris1",url + lesson01 + ".mp4");
                            launchVideo();


                        }
                        else if(result.getText().equals(url + lesson02 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson02 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson03 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson03 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson04 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson04 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson05 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson05 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson06 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson06 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson07 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson07 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson08 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson08 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson09 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson09 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson10 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson10 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson11 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson11 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson12 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson12 + ".mp4");
                            launchVideo();
                        }

                        else if(result.getText().equals(url + lesson13 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson13 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson14 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson14 + ".mp4");
                            launchVideo();
                        }
                        else if(result.getText().equals(url + lesson15 + ".mp4")) {
                            prepareVideoIntent();
                            videoIntent.putExtra("uris1",url + lesson15 + ".mp4");
                            launchVideo();
                        }
                    }
                    // A new Intent is made for each match, so extras from an earlier scan never
                    // stay in the Intent being launched.
                    private  void prepareVideoIntent(){
                        videoIntent=new Intent(riazi5.this, videoplayer.class);

                    }
                    // This uses the Intent from the latest prepareVideoIntent call, so it must run
                    // after that call and after putExtra.
                    private  void launchVideo(){
                        startActivity(videoIntent);
                    }

                });
            }
        });
        // Tapping the scanner view restarts the preview. This lets the user scan again after a
        // decode, or after granting permission while the screen is open.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result of this activity's camera request is handled. grantResults can be empty
        // if the request was interrupted, so its length is checked before index 0 is read. A toast
        // then reports whether access was granted or asks the user to grant it.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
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
        // The preview restarts on every return to the foreground. It pairs with the release in
        // onPause.
        mCodeScanner.startPreview();
    }
    @Override
    protected void onPause() {
        // Resources are released before super.onPause, so the camera is free while the screen is
        // hidden. onResume takes it back.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    /**
     * Every comparison starts from this base. It ends in a slash, so adding a lesson number and
     * ".mp4" gives the full file address. Editing it changes which QR codes are accepted.
     */
    final public String url="https://dl.books.example/video/riazi/riazi5/";

    /**
     * Lesson numbers are padded to two digits. A code ending in "1.mp4" instead of "01.mp4"
     * matches nothing.
     */
    final String lesson01="01";
    final String lesson02="02";
    final String lesson03="03";
    final String lesson04="04";
    final String lesson05="05";
    final String lesson06="06";
    final String lesson07="07";
    final String lesson08="08";
    final String lesson09="09";
    final String lesson10="10";
    final String lesson11="11";
    final String lesson12="12";
    final String lesson13="13";
    final String lesson14="14";
    final String lesson15="15";
}

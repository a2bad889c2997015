/*
 * Shows a screen of book cards, each with a cover picture fetched over the network, and opens a
 * matching screen when a card is tapped. onCreate inflates the layout, then runs two independent
 * setup passes over the same 24 cards. initAR attaches a click listener to each CardView that
 * starts one activity, and imageviewbooks asks Glide to load a cover into the ImageView paired
 * with each card. Both passes look views up by id, so they depend on setContentView having run
 * first. No state is kept in fields: every view reference lives only as a local variable of the
 * pass that uses it.
 */
package ir.fenvorio.publication.choosebooksQR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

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

/**
 * The activity holds no fields. All behaviour is set up once in onCreate and then lives on in the
 * listeners and image requests that onCreate registers.
 */
public class choosebooksQR extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first. Android throws when an activity's onCreate
        // returns without having called it, and AppCompat needs it before a content view is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids both setup methods look up. If an id they use is missing
        // from it, findViewById returns null and the first call on that view throws a
        // NullPointerException, so the screen crashes as it opens.
        setContentView(R.layout.activity_choosebooksqr);
        // The two passes touch different views and share nothing, so their order does not matter.
        // Both finish before the first frame is drawn.
        initAR();
        // Only starts the cover downloads. They complete after onCreate returns, so a card can be
        // tapped while it still shows the placeholder.
        imageviewbooks();
    }

    /**
     * Loads one cover image per card, and every request follows the same chain. The placeholder
     * drawable shows at once, then the downloaded image is scaled with fitCenter so the whole
     * picture fits in the view, keeping its aspect ratio without cropping. If the load fails, the
     * same placeholder is shown again, so a broken cover looks just like one still loading.
     */
    private void imageviewbooks() {
        // The peyk views are the pish cover plus numbered covers 1 to 6, seven in all, matched one
        // to one with the requests below.
        ImageView ivpeykpish = findViewById(R.id.ivpeykpish);
        ImageView ivpeyk1 = findViewById(R.id.ivpeyk1);
        ImageView ivpeyk2 = findViewById(R.id.ivpeyk2);
        ImageView ivpeyk3 = findViewById(R.id.ivpeyk3);
        ImageView ivpeyk4 = findViewById(R.id.ivpeyk4);
        ImageView ivpeyk5 = findViewById(R.id.ivpeyk5);
        ImageView ivpeyk6 = findViewById(R.id.ivpeyk6);
        //riazi
        ImageView ivriazi1 = findViewById(R.id.ivriazi1);
        // The riazi views run from 1 to 6 only, with no pish entry, unlike peyk and tabestaneh.
        ImageView ivriazi2 = findViewById(R.id.ivriazi2);
        ImageView ivriazi3 = findViewById(R.id.ivriazi3);
        ImageView ivriazi4 = findViewById(R.id.ivriazi4);
        ImageView ivriazi5 = findViewById(R.id.ivriazi5);
        ImageView ivriazi6 = findViewById(R.id.ivriazi6);
        //tabestaneh
        ImageView ivtabestanehpish = findViewById(R.id.ivtabestanehpish);
        // tabestaneh mirrors peyk: the pish view looked up just above, then numbered views 1 to 6.
        ImageView ivtabestaneh1 = findViewById(R.id.ivtabestaneh1);
        ImageView ivtabestaneh2 = findViewById(R.id.ivtabestaneh2);
        ImageView ivtabestaneh3 = findViewById(R.id.ivtabestaneh3);
        ImageView ivtabestaneh4 = findViewById(R.id.ivtabestaneh4);
        ImageView ivtabestaneh5 = findViewById(R.id.ivtabestaneh5);
        ImageView ivtabestaneh6 = findViewById(R.id.ivtabestaneh6);
        //emla_farsi_takhte
        ImageView ivemla = findViewById(R.id.ivemla);
        // The last four views are single covers rather than a numbered series. The ivtakhtehesab
        // id is bound to a variable spelled ivTakhteHesab, so search for both spellings when
        // renaming.
        ImageView ivfarsi = findViewById(R.id.ivfarsi);
        ImageView ivpish = findViewById(R.id.ivpish);
        ImageView ivTakhteHesab = findViewById(R.id.ivtakhtehesab);

        // The group folder in each path picks the series and the file number picks the book, with
        // 00 used for the pish entry. For example, the peyk pish cover is file 00 and peyk book 3
        // is file 03. Glide.with(this) ties the request to this activity's lifecycle, so pending
        // loads are paused or dropped when it stops or is destroyed.
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/00.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeykpish);
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/01.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeyk1);
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/02.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeyk2);
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/03.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeyk3);
        // Every request is built on its own. Changing the placeholder, the error image or the
        // scaling for all covers means editing all 24 chains alike.
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/04.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeyk4);
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/05.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeyk5);
        Glide.with(this)
                .load("http://dl.publisher.example/images/peyk/06.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpeyk6);
        ///riazi
        Glide.with(this)
                .load("http://dl.publisher.example/images/riazi/01.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivriazi1);
        // Riazi files start at 01 because this group has no 00 cover, matching its six views.
        Glide.with(this)
                .load("http://dl.publisher.example/images/riazi/02.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivriazi2);
        Glide.with(this)
                .load("http://dl.publisher.example/images/riazi/03.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivriazi3);
        Glide.with(this)
                .load("http://dl.publisher.example/images/riazi/04.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivriazi4);
        Glide.with(this)
                .load("http://dl.publisher.example/images/riazi/05.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivriazi5);
        Glide.with(this)
                .load("http://dl.publisher.example/images/riazi/06.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivriazi6);
        /// tabestaneh
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/00.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestanehpish);
        // tabestaneh uses 00 for its pish cover, loaded just above, then 01 to 06 in order, the
        // same pattern as peyk.
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/01.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestaneh1);
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/02.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestaneh2);
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/03.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestaneh3);
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/04.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestaneh4);
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/05.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestaneh5);
        Glide.with(this)
                .load("http://dl.publisher.example/images/tabestaneh/06.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivtabestaneh6);
        //emla_farsi_takhte
        Glide.with(this)
                .load("http://dl.publisher.example/images/ivemla/00.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivemla);
        // In this last group each cover has its own folder, named after its view id, and every
        // file is 00. The folder, not the number, tells these covers apart.
        Glide.with(this)
                .load("http://dl.publisher.example/images/ivfarsi/00.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivfarsi);
        Glide.with(this)
                .load("http://dl.publisher.example/images/ivpish/00.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivpish);
        // This is the last of the 24 requests. A new card needs its own view lookup above and a
        // request like this one, plus a listener in initAR.
        Glide.with(this)
                .load("http://dl.publisher.example/images/ivtakhtehesab/00.jpg")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .into(ivTakhteHesab);
    }

    /**
     * Makes every card tappable. Each CardView gets an anonymous listener that builds an explicit
     * Intent naming one target activity class and starts it. No extras are put on the Intent, so
     * the opened screen knows which book it serves only from its own class. The 24 cards match the
     * 24 ImageViews of imageviewbooks, group for group.
     */
    private void initAR() {
        // Card ids drop the iv prefix of the image ids: for example, card peyk1 goes with image
        // ivpeyk1. The last group is the exception, where card ids carry a cv prefix instead.
        CardView cardpeykpish = findViewById(R.id.peykpish);
        CardView cardpeyk1 = findViewById(R.id.peyk1);
        CardView cardpeyk2 = findViewById(R.id.peyk2);
        CardView cardpeyk3 = findViewById(R.id.peyk3);
        CardView cardpeyk4 = findViewById(R.id.peyk4);
        CardView cardpeyk5 = findViewById(R.id.peyk5);
        CardView cardpeyk6 = findViewById(R.id.peyk6);
        //riazi
        CardView cardriazi1 = findViewById(R.id.riazi1);
        CardView cardriazi2 = findViewById(R.id.riazi2);
        CardView cardriazi3 = findViewById(R.id.riazi3);
        CardView cardriazi4 = findViewById(R.id.riazi4);
        CardView cardriazi5 = findViewById(R.id.riazi5);
        CardView cardriazi6 = findViewById(R.id.riazi6);
        //tabestaneh
        CardView cardtabestanehpish = findViewById(R.id.tabestanehpish);
        CardView cardtabestaneh1 = findViewById(R.id.tabestaneh1);
        CardView cardtabestaneh2 = findViewById(R.id.tabestaneh2);
        CardView cardtabestaneh3 = findViewById(R.id.tabestaneh3);
        CardView cardtabestaneh4 = findViewById(R.id.tabestaneh4);
        CardView cardtabestaneh5 = findViewById(R.id.tabestaneh5);
        CardView cardtabestaneh6 = findViewById(R.id.tabestaneh6);
        //emla_farsi_takhte
        CardView cardemla = findViewById(R.id.cvemla);
        CardView cardfarsi = findViewById(R.id.cvfarsi);
        CardView cardpish = findViewById(R.id.cvpish);
        CardView cardTakhteHesab = findViewById(R.id.cvtakhtehesab);

        // Each listener is a separate anonymous class whose only captured state is the enclosing
        // activity, so it stays usable for as long as that activity exists.
        cardpeykpish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // choosebooksQR.this is required here because a bare this inside the anonymous
                // class refers to the listener, which is not a Context.
                Intent intent = new Intent(choosebooksQR.this, peykpish.class);
                // Runs on the main thread during the click. If the target class is not declared as
                // an activity in the manifest, Android throws ActivityNotFoundException here.
                startActivity(intent);
            }
        });
        cardpeyk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, peyk1.class);
                startActivity(intent);
            }
        });
        cardpeyk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, peyk2.class);
                startActivity(intent);
            }
        });
        cardpeyk3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, peyk3.class);
                startActivity(intent);
            }
        });
        cardpeyk4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, peyk4.class);
                startActivity(intent);
            }
        });
        cardpeyk5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, peyk5.class);
                startActivity(intent);
            }
        });
        cardpeyk6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, peyk6.class);
                startActivity(intent);
            }
        });
        // Riazi cards open riazi1 to riazi6 by matching number. A swapped class here would open
        // the wrong book without any error.
        cardriazi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, riazi1.class);
                startActivity(intent);
            }
        });
        cardriazi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, riazi2.class);
                startActivity(intent);
            }
        });
        cardriazi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, riazi3.class);
                startActivity(intent);
            }
        });
        cardriazi4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, riazi4.class);
                startActivity(intent);
            }
        });
        cardriazi5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, riazi5.class);
                startActivity(intent);
            }
        });
        cardriazi6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, riazi6.class);
                startActivity(intent);
            }
        });
        // The tabestaneh pish card opens tabestanehpish, just as the peyk pish card opens peykpish
        // above.
        cardtabestanehpish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestanehpish.class);
                startActivity(intent);
            }
        });
        cardtabestaneh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestaneh1.class);
                startActivity(intent);
            }
        });
        cardtabestaneh2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestaneh2.class);
                startActivity(intent);
            }
        });
        cardtabestaneh3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestaneh3.class);
                startActivity(intent);
            }
        });
        cardtabestaneh4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestaneh4.class);
                startActivity(intent);
            }
        });
        cardtabestaneh5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestaneh5.class);
                startActivity(intent);
            }
        });
        cardtabestaneh6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, tabestaneh6.class);
                startActivity(intent);
            }
        });
        //emla_farsi_takhte
        cardemla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this group the card id and the target activity class share the same cv name,
                // for example card cvemla opens cvemla.
                Intent intent = new Intent(choosebooksQR.this, cvemla.class);
                startActivity(intent);
            }
        });
        cardfarsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, cvfarsi.class);
                startActivity(intent);
            }
        });
        cardpish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(choosebooksQR.this, cvpish.class);
                startActivity(intent);
            }
        });
        cardTakhteHesab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the last of the 24 listeners. A card that is in the layout but not wired
                // here would simply ignore taps.
                Intent intent = new Intent(choosebooksQR.this, cvtakhtehesab.class);
                startActivity(intent);
            }
        });
    }

}

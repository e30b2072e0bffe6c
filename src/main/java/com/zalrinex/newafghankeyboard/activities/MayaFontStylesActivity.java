/*
 * Lets the user choose one of twenty-six bundled asset fonts by tapping its preview. onCreate
 * inflates the layout, installs the toolbar and looks up the twenty-six views. It then renders
 * every preview through loadFontStylesInTextviews, creates the MayaPreferences instance and
 * attaches one click listener per view. Each listener writes a fixed asset path through
 * prefs.setFontName, then builds a q7.a_2.b_2 object, assigns its text, textColor and
 * backgroundColor, and calls show. The path a view stores and the typeface it displays come from
 * two separate hard-coded lists that must stay in the same order. The toolbar's up arrow and the
 * back key both end in the default back handling.
 */
package com.zalrinex.newafghankeyboard.activities;

import android.graphics.Typeface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalrinex.newafghankeyboard.R;
import com.zalrinex.newafghankeyboard.utils.MayaFontHelper;
import com.zalrinex.newafghankeyboard.utils.MayaPreferences;

/**
 * Shows 26 text views, each previewing one bundled font, and stores the tapped font's asset path
 * through MayaPreferences.setFontName; a toast confirms each choice.
 */
public class MayaFontStylesActivity extends AppCompatActivity
{
    /**
     * Assigned from the layout in onCreate and then installed as the support action bar, which is
     * what lets its up arrow reach onOptionsItemSelected.
     */
    public Toolbar mToolbar;
    /**
     * Bound in onCreate to the views with the same ids; index n pairs with the nth path in both
     * the listener list and the preview chain, so tvFont1 both shows and stores
     * fonts/angelina.TTF.
     */
    public TextView tvFont1,tvFont2,tvFont3,tvFont4,tvFont5,tvFont6,tvFont7,tvFont8,tvFont9,tvFont10,tvFont11,tvFont12,tvFont13,tvFont14,tvFont15,tvFont16,tvFont17,tvFont18,tvFont19,tvFont20,tvFont21,tvFont22,tvFont23,tvFont24,tvFont25,tvFont26;
    /**
     * Created in onCreate after the previews are rendered; the listeners use it without a null
     * check, which holds because a click can only be delivered after onCreate has returned.
     */
    public MayaPreferences prefs;


    /**
     * The steps run in a fixed order: inflate the layout, wire the toolbar, look up the views,
     * render the previews, create prefs, then attach the listeners. Moving any lookup below
     * loadFontStylesInTextviews would pass a null view into the chain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; until the layout is inflated those lookups
        // return null.
        setContentView(R.layout.maya_activity_font_styles);
        // Set on the activity before the toolbar becomes the action bar; the title is a literal
        // string rather than a string resource.
        setTitle("Fonts Styles");

        mToolbar = findViewById(R.id.toolbar);
        // getSupportActionBar returns null until this call, so the two lines after it depend on
        // this order.
        setSupportActionBar(mToolbar);
        // The up arrow enabled here is reported to onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Each id must exist in maya_activity_font_styles; a missing one leaves its field null,
        // and the later setOnClickListener on it throws a NullPointerException.
        tvFont1 = findViewById(R.id.tvFont1);
        tvFont2 = findViewById(R.id.tvFont2);
        tvFont3 = findViewById(R.id.tvFont3);
        tvFont4 = findViewById(R.id.tvFont4);
        tvFont5 = findViewById(R.id.tvFont5);
        tvFont6 = findViewById(R.id.tvFont6);
        tvFont7 = findViewById(R.id.tvFont7);
        tvFont8 = findViewById(R.id.tvFont8);
        tvFont9 = findViewById(R.id.tvFont9);
        tvFont10 = findViewById(R.id.tvFont10);
        tvFont11 = findViewById(R.id.tvFont11);
        tvFont12 = findViewById(R.id.tvFont12);
        tvFont13 = findViewById(R.id.tvFont13);
        tvFont14 = findViewById(R.id.tvFont14);
        tvFont15 = findViewById(R.id.tvFont15);
        tvFont16 = findViewById(R.id.tvFont16);
        tvFont17 = findViewById(R.id.tvFont17);
        tvFont18 = findViewById(R.id.tvFont18);
        tvFont19 = findViewById(R.id.tvFont19);
        tvFont20 = findViewById(R.id.tvFont20);
        tvFont21 = findViewById(R.id.tvFont21);
        tvFont22 = findViewById(R.id.tvFont22);
        tvFont23 = findViewById(R.id.tvFont23);
        tvFont24 = findViewById(R.id.tvFont24);
        tvFont25 = findViewById(R.id.tvFont25);
        tvFont26 = findViewById(R.id.tvFont26);

        // Runs after all lookups so that every view handed to the chain is non-null, and before
        // prefs exists, since rendering the previews reads no preferences.
        // Typeface.createFromAsset throws a RuntimeException for an asset it cannot read, so one
        // bad path ends onCreate here.
        loadFontStylesInTextviews();

        // The activity is passed as the context, and this single instance is shared by all
        // twenty-six listeners.
        prefs=new MayaPreferences(this);

        // Every listener follows one pattern: write a fixed path, then build and show the
        // confirmation. Nothing compares the path with the stored value, so tapping the current
        // font rewrites the same path and shows the confirmation again.
        tvFont1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This is the same string as the first createFromAsset in
                // loadFontStylesInTextviews, upper-case extension included, so the stored path
                // names exactly the asset previewed in tvFont1.
                prefs.setFontName("fonts/angelina.TTF");
                // Built from the application context rather than the activity. Its text, textColor
                // and backgroundColor are all assigned before show is called, and each tap makes a
                // new instance.
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                // getColor turns the colour resource id into a packed ARGB int, the same kind of
                // value as Color.WHITE above.
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // tvFont2 stores fonts/black_chancery.ttf, the path passed to the first chain call; that
        // call returns typeface1, which is what tvFont2 displays.
        tvFont2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/black_chancery.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // From here each listener's path equals the path passed to the chain call for the previous
        // view. For example, tvFont3's fonts/black_jack_regular.ttf is passed in the call made for
        // tvFont2.
        tvFont3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/black_jack_regular.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/bogart_light_italic.otf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/calligraphy.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/cera_basic.otf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/cera_pro_medium.otf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // tvFont8 stores fonts/dancing_script_regular.otf, which the call for tvFont7 passes and
        // returns as typeface7, the typeface applied to tvFont8.
        tvFont8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/dancing_script_regular.otf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/droid_sans.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/droid_serif_regular.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/eat_at_jos.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // Listener bodies differ only in the literal passed to setFontName. The message comes from
        // R.string.toast_fonts_update, so every tap shows the same text whichever font was chosen.
        tvFont12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/handlee_regular.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/jeboy_free.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/lily_script_one.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // tvFont15's path, fonts/love_latters.ttf, also appears in the call that returns
        // typeface14. The two copies are separate literals, so editing one leaves the other
        // unchanged.
        tvFont15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/love_latters.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont16.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/mexcellent_regular.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont17.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/pirulen_regular.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont18.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/product_sans.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont19.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/raleway_semi_bold.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont20.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/remachine_script.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // The string is stored as written. The asset behind it is opened only by the preview
        // chain, so a path whose preview rendered in onCreate has already loaded once.
        tvFont21.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/roboto_bold.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont22.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/roboto_medium.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont23.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/roboto_regular.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        tvFont24.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/rocko.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // tvFont25 stores fonts/sofia.ttf: the tvFont24 call passes that path and returns
        // typeface24, which the tvFont25 call then applies.
        tvFont25.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                prefs.setFontName("fonts/sofia.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

        // tvFont26 is the last entry; in the preview chain it is the only view whose typeface is
        // set outside MayaFontHelper.setTypefaceAndLoadNext.
        tvFont26.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // fonts/open_sans.ttf is passed to the tvFont25 call and its result, typeface25,
                // is applied directly to tvFont26, so this last pair matches too.
                prefs.setFontName("fonts/open_sans.ttf");
                q7.a_2.b_2 toast=new q7.a_2.b_2(getApplicationContext());
                toast.text=getString(R.string.toast_fonts_update);
                toast.textColor=Color.WHITE;
                toast.backgroundColor=getResources().getColor(R.color.toast_color);
                toast.show();
            }
        });

    }

    // Each call applies the given typeface to the view and loads the next one from assets
    private void loadFontStylesInTextviews() {

        // The chain is order-sensitive: each MayaFontHelper.setTypefaceAndLoadNext call takes the typeface loaded by the
        // previous step and returns the one for the next view. Inserting or removing a font means
        // shifting every later path by one, or each view after that point shows its neighbour's
        // font.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/angelina.TTF");
        // First link: tvFont1 receives the typeface created above, and the returned typeface1 is
        // the one for fonts/black_chancery.ttf, which the next line applies to tvFont2.
        Typeface typeface1= MayaFontHelper.setTypefaceAndLoadNext(tvFont1,typeface,MayaFontStylesActivity.this,"fonts/black_chancery.ttf");
        Typeface typeface2= MayaFontHelper.setTypefaceAndLoadNext(tvFont2,typeface1,MayaFontStylesActivity.this,"fonts/black_jack_regular.ttf");
        Typeface typeface3= MayaFontHelper.setTypefaceAndLoadNext(tvFont3,typeface2,MayaFontStylesActivity.this,"fonts/bogart_light_italic.otf");
        Typeface typeface4= MayaFontHelper.setTypefaceAndLoadNext(tvFont4,typeface3,MayaFontStylesActivity.this,"fonts/calligraphy.ttf");
        Typeface typeface5= MayaFontHelper.setTypefaceAndLoadNext(tvFont5,typeface4,MayaFontStylesActivity.this,"fonts/cera_basic.otf");
        Typeface typeface6= MayaFontHelper.setTypefaceAndLoadNext(tvFont6,typeface5,MayaFontStylesActivity.this,"fonts/cera_pro_medium.otf");
        Typeface typeface7= MayaFontHelper.setTypefaceAndLoadNext(tvFont7,typeface6,MayaFontStylesActivity.this,"fonts/dancing_script_regular.otf");
        Typeface typeface8= MayaFontHelper.setTypefaceAndLoadNext(tvFont8,typeface7,MayaFontStylesActivity.this,"fonts/droid_sans.ttf");
        Typeface typeface9= MayaFontHelper.setTypefaceAndLoadNext(tvFont9,typeface8,MayaFontStylesActivity.this,"fonts/droid_serif_regular.ttf");
        Typeface typeface10= MayaFontHelper.setTypefaceAndLoadNext(tvFont10,typeface9,MayaFontStylesActivity.this,"fonts/eat_at_jos.ttf");
        Typeface typeface11= MayaFontHelper.setTypefaceAndLoadNext(tvFont11,typeface10,MayaFontStylesActivity.this,"fonts/handlee_regular.ttf");
        Typeface typeface12= MayaFontHelper.setTypefaceAndLoadNext(tvFont12,typeface11,MayaFontStylesActivity.this,"fonts/jeboy_free.ttf");
        // Each local is read once, by the following line. Swapping two whole lines would reference
        // a local before its declaration and fail to compile, while swapping only their paths
        // would compile and misplace the previews.
        Typeface typeface13= MayaFontHelper.setTypefaceAndLoadNext(tvFont13,typeface12,MayaFontStylesActivity.this,"fonts/lily_script_one.ttf");
        Typeface typeface14= MayaFontHelper.setTypefaceAndLoadNext(tvFont14,typeface13,MayaFontStylesActivity.this,"fonts/love_latters.ttf");
        Typeface typeface15= MayaFontHelper.setTypefaceAndLoadNext(tvFont15,typeface14,MayaFontStylesActivity.this,"fonts/mexcellent_regular.ttf");
        Typeface typeface16= MayaFontHelper.setTypefaceAndLoadNext(tvFont16,typeface15,MayaFontStylesActivity.this,"fonts/pirulen_regular.ttf");
        Typeface typeface17= MayaFontHelper.setTypefaceAndLoadNext(tvFont17,typeface16,MayaFontStylesActivity.this,"fonts/product_sans.ttf");
        Typeface typeface18= MayaFontHelper.setTypefaceAndLoadNext(tvFont18,typeface17,MayaFontStylesActivity.this,"fonts/raleway_semi_bold.ttf");
        Typeface typeface19= MayaFontHelper.setTypefaceAndLoadNext(tvFont19,typeface18,MayaFontStylesActivity.this,"fonts/remachine_script.ttf");
        Typeface typeface20= MayaFontHelper.setTypefaceAndLoadNext(tvFont20,typeface19,MayaFontStylesActivity.this,"fonts/roboto_bold.ttf");
        Typeface typeface21= MayaFontHelper.setTypefaceAndLoadNext(tvFont21,typeface20,MayaFontStylesActivity.this,"fonts/roboto_medium.ttf");
        Typeface typeface22= MayaFontHelper.setTypefaceAndLoadNext(tvFont22,typeface21,MayaFontStylesActivity.this,"fonts/roboto_regular.ttf");
        Typeface typeface23= MayaFontHelper.setTypefaceAndLoadNext(tvFont23,typeface22,MayaFontStylesActivity.this,"fonts/rocko.ttf");
        Typeface typeface24= MayaFontHelper.setTypefaceAndLoadNext(tvFont24,typeface23,MayaFontStylesActivity.this,"fonts/sofia.ttf");
        // The createFromAsset call and these twenty-five helper calls all run inside onCreate on
        // the main thread before it returns.
        Typeface typeface25= MayaFontHelper.setTypefaceAndLoadNext(tvFont25,typeface24,MayaFontStylesActivity.this,"fonts/open_sans.ttf");
        // The last typeface has no following asset to load, so it is set directly instead of going
        // through MayaFontHelper.setTypefaceAndLoadNext; this keeps the count of assets opened equal to the count of views, 26.
        tvFont26.setTypeface(typeface25);
    }



    /**
     * Only the toolbar's up arrow is handled here; any other item id falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // This is the id the framework gives the up arrow enabled in onCreate.
            case android.R.id.home:

                // Routing through onBackPressed keeps the up arrow and the back key on one path;
                // returning true marks the item as consumed.
                onBackPressed();
                return true;
            default:
                // Leaves unhandled items to the superclass and returns whatever it reports.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only calls the superclass, so back behaviour is the default one; the up arrow also arrives
     * here from onOptionsItemSelected.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}

/*
 * Walks the user through turning this keyboard on in system settings, making it the default input
 * method, and then moving on to MayaSplashActivity. startShakingButtons is the central step. It
 * checks the enabled list and the default input method, shows the matching step layouts, and sets
 * the mSelectLayout/mEnableLayout flags that the click handlers read. It also bounces the current
 * step. It runs on create, on restart and on every system input-method-changed broadcast, so the
 * screen follows changes made outside the app. If the keyboard is already the default when the
 * screen opens, it moves straight to the splash screen.
 */
package com.zalrinex.newafghankeyboard.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalrinex.newafghankeyboard.R;
import com.zalrinex.newafghankeyboard.utils.MayaKeyboardChangedReceiver;
import com.zalrinex.newafghankeyboard.utils.MayaPreferences;
import com.zalrinex.newafghankeyboard.utils.MayaSliderAdapter;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import l3.b_2;

public class MayaSetupActivity extends AppCompatActivity {

    public static final int REQ_SELECT = 0;
    public LinearLayout mLayoutEnable,mLayoutEnableSecond,
            mLayoutSelect,mLayoutSelectSecond, mLayoutFinish;
    /**
     * Go by what sets these flags: mSelectLayout true means the keyboard is not yet enabled, so
     * the enable step is active; mEnableLayout true means it is enabled, so the select step is
     * active. After startShakingButtons or onActivityResult the two always hold opposite values.
     */
    public boolean mEnableLayout, mSelectLayout;
    public InputMethodManager mInputMethodManager;
    public String mPackageLocal;
    public b_2.a_2 SrcurityDialog;
    public SliderView sliderView;
    public MayaKeyboardChangedReceiver myReceiver;

    /**
     * Same check as in the settings screen: reads the flattened default component name from secure
     * settings and compares its package with this app's.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(Context context) {
        final String defaultInputMethod = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(defaultInputMethod, context.getPackageName());
    }

    public static boolean isThisKeyboardSetAsDefaultIME(
            String defaultInputMethod, String myPackageName) {

        if (TextUtils.isEmpty(defaultInputMethod)) {
            return false;
        }

        final ComponentName inputMethodComponent =
                ComponentName.unflattenFromString(defaultInputMethod);
        final String selectedPackageName = inputMethodComponent.getPackageName();
        return selectedPackageName.equals(myPackageName);
    }
    private void showInputMethodPicker() {
        mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null){
            mInputMethodManager.showInputMethodPicker();
        }
    }

    /**
     * Called early in onCreate: if this keyboard is already the default, the splash screen opens
     * and this activity finishes. The rest of onCreate still runs, because finish() does not
     * return early.
     */
    public void Enabled_Keyboard() {
        if (isThisKeyboardSetAsDefaultIME(this)) {
            Intent intent = new Intent(MayaSetupActivity.this, MayaSplashActivity.class);
            startActivity(intent);
            Log.d("TAG", "true");
            finish();
        }
    }
    /**
     * True if any enabled input method belongs to this package. Enabled does not mean default; the
     * default is checked separately by isThisKeyboardSetAsDefaultIME.
     */
    public boolean checkEnableKeyboard() {
        mPackageLocal = getPackageName();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> pkgList = mInputMethodManager.getEnabledInputMethodList();
        for (InputMethodInfo pkg : pkgList) {
            if (pkg.getPackageName().equals(mPackageLocal)) {
                return true;
            }
        }
        return false;
    }
    /**
     * When the system input-method settings opened with REQ_SELECT return, the flags are
     * recomputed from the enabled list, so the next click reflects what the user changed there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        if (requestCode == REQ_SELECT ) {
            if (!checkEnableKeyboard()) {
                mSelectLayout = true;
                mEnableLayout = false;
            }else{
                mEnableLayout = true;
                mSelectLayout = false;
            }
        }
    }

    /**
     * Fires on system input-method changes and refreshes the step layouts and flags.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            startShakingButtons();
        }
    };
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Pairs with the registerReceiver calls in onCreate and in the select step's click.
        unregisterReceiver(broadcastReceiver);
        // myReceiver is only created on the first click of the select step, so it may still be
        // null here.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from a system screen restarts the activity, and the step display is refreshed
        // to match.
        startShakingButtons();
    }
    /**
     * Number of back presses seen so far; it is never reset, so after the first press every later
     * press leaves the screen.
     */
    public int backCount = 0;
    @Override
    public void onBackPressed() {
        if(backCount <1){
            backCount++;
            // The first back press only sets txt_backpress_toast with white text and toast_color
            // on this object and calls show(); the screen stays open.
            q7.a_2.b_2 toast = new q7.a_2.b_2(getApplicationContext());
            toast.text = getString(R.string.txt_backpress_toast);
            toast.textColor = Color.WHITE;
            toast.backgroundColor = getResources().getColor(R.color.toast_color);
            toast.show();

        }else {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_setup);

        // The key sound preference is overwritten with a fixed file name every time this screen is
        // created.
        new MayaPreferences(this).setKeySound("samsung_sound.wav");
        // Registered before any step check so that input-method changes made while this screen is
        // open refresh it; it is unregistered in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        Enabled_Keyboard();
        mLayoutEnableSecond = findViewById( R.id.layout_enable_keyboardSecond);
        mLayoutSelectSecond = findViewById( R.id.layout_select_keyboardSecond);
        mLayoutEnable = findViewById( R.id.layout_enable_keyboard );
        mLayoutSelect = findViewById( R.id.layout_select_keyboard );
        mLayoutFinish = findViewById( R.id.layout_finish_keyboard );
        sliderView = findViewById(R.id.imageSlider);
        MayaSliderAdapter sliderAdapter = new MayaSliderAdapter(this);
        // The slider shows five items from MayaSliderAdapter.
        sliderAdapter.setCount(5);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(getResources().getColor(R.color.positive_color));
        sliderView.setIndicatorUnselectedColor(getResources().getColor(R.color.negative_color));
        // Restart the slider's auto cycle
        sliderView.handler.removeCallbacks(sliderView);
        sliderView.handler.postDelayed(sliderView, sliderView.autoCycleDelay);
        sliderView.setOnIndicatorClickListener(new a8.a_2.a_3() {
            public void onIndicatorClicked(int position) {
                // Clicking an indicator dot jumps the slider to that position.
                sliderView.setCurrentPagePosition(position);
            }
        });


        // Sets the initial visibility and flags before the click listeners below read
        // mSelectLayout and mEnableLayout.
        startShakingButtons();
        mLayoutEnable.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the keyboard is not yet enabled, a b_2.a_2 is configured and shown through
                // b_2. Its positive action opens the system input settings under REQ_SELECT, so
                // onActivityResult recomputes the flags, and its negative action does nothing.
                if (mSelectLayout) {
                    b_2.a_2 builder = new b_2.a_2(MayaSetupActivity.this);
                    builder.headerColor = ContextCompat.getColor(MayaSetupActivity.this, R.color.colorPrimary);
                    builder.icon = builder.context.getResources().getDrawable(R.drawable.ic_popup, null);
                    builder.autoDismiss = true;
                    builder.setCancelable(Boolean.FALSE);
                    builder.title = builder.context.getString(R.string.txt_title);
                    builder.description = builder.context.getString(R.string.txt_description);
                    builder.positiveText = MayaSetupActivity.this.getString(R.string.enable_txt2);
                    builder.onPositive = new h2.g_2.d_2() {
                        @Override
                        public void onClick(h2.g_2 dialog, h2.b_2 which) {
                            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                            MayaSetupActivity.this.startActivityForResult(intent, REQ_SELECT);
                        }
                    };
                    builder.negativeText = MayaSetupActivity.this.getString(R.string.txt_themes_dialog_no);
                    builder.onNegative = new h2.g_2.d_2() {
                        @Override
                        public void onClick(h2.g_2 dialog, h2.b_2 which) {
                        }
                    };
                    // The configured b_2.a_2 is kept in a field as well as passed to b_2.
                    MayaSetupActivity.this.SrcurityDialog = builder;
                    new b_2(builder).show();
                } else if (!mSelectLayout) {
                    // The keyboard is already enabled, so the txt_enable_toast text is shown
                    // instead.
                    q7.a_2.b_2 toast = new q7.a_2.b_2(getApplicationContext());
                    toast.text = getString(R.string.txt_enable_toast);
                    toast.textColor = Color.WHITE;
                    toast.backgroundColor = getResources().getColor(R.color.toast_color);
                    toast.show();
                }
            }
        });


        mLayoutSelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the default only makes sense once the keyboard is enabled; otherwise
                // the txt_select_toast text is shown.
                if (mEnableLayout) {
                    showInputMethodPicker();
                }else if (!mEnableLayout){
                    q7.a_2.b_2 toast = new q7.a_2.b_2(getApplicationContext());
                    toast.text = getString(R.string.txt_select_toast);
                    toast.textColor = Color.WHITE;
                    toast.backgroundColor = getResources().getColor(R.color.toast_color);
                    toast.show();
                }

                // The receiver is registered on the first click of this layout only.
                if (myReceiver == null) {
                    // A non-null myReceiver also tells onDestroy that this second registration has
                    // to be removed.
                    myReceiver = new MayaKeyboardChangedReceiver();
                    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
                    registerReceiver(myReceiver, intentFilter);
                }

            }
        } );

        mLayoutFinish.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving on is only allowed once this keyboard is the default; until then the
                // txt_select_toast text is shown.
                if (isThisKeyboardSetAsDefaultIME(MayaSetupActivity.this)) {

                    Intent intent = new Intent(MayaSetupActivity.this, MayaSplashActivity.class);
                    startActivity(intent);
                    Log.d("TAG", "true");
                    finish();


                }else {
                    q7.a_2.b_2 toast = new q7.a_2.b_2(getApplicationContext());
                    toast.text = getString(R.string.txt_select_toast);
                    toast.textColor = Color.WHITE;
                    toast.backgroundColor = getResources().getColor(R.color.toast_color);
                    toast.show();
                }

            }
        } );

    }

    /**
     * Refreshes the whole step display in two passes. The first pass uses the enabled check to
     * choose between the enable step and the select step and sets the flags. The second pass runs
     * only when the keyboard is already the default; it hides both primary step layouts and
     * bounces the finish layout. Each call starts a new bounce animation on the chosen layout.
     */
    public void startShakingButtons() {

        if (!checkEnableKeyboard()) {
            mLayoutSelect.setVisibility(View.GONE);
            mLayoutSelectSecond.setVisibility(View.VISIBLE);
            mLayoutEnable.setVisibility(View.VISIBLE);
            mLayoutEnableSecond.setVisibility(View.GONE);
            mSelectLayout = true;
            mEnableLayout = false;
            YoYo.with(Techniques.Bounce).repeat(500000).duration(3000).playOn(mLayoutEnable);

        }else {
            mLayoutSelect.setVisibility(View.VISIBLE);
            mLayoutSelectSecond.setVisibility(View.GONE);
            mLayoutEnable.setVisibility(View.GONE);
            mLayoutEnableSecond.setVisibility(View.VISIBLE);
            mEnableLayout = true;
            mSelectLayout = false;
            YoYo.with(Techniques.Bounce).repeat(500000).duration(3000).playOn(mLayoutSelect);

        }
        // A default keyboard is always enabled, so at this point the else branch above has run and
        // mEnableLayout stays true; this pass only changes visibility and the animated layout.
        if (isThisKeyboardSetAsDefaultIME(MayaSetupActivity.this)) {
            mLayoutSelect.setVisibility(View.GONE);
            mLayoutSelectSecond.setVisibility(View.VISIBLE);
            mLayoutEnable.setVisibility(View.GONE);
            mLayoutEnableSecond.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Bounce).repeat(500000).duration(3000).playOn(mLayoutFinish);
        }

    }

}

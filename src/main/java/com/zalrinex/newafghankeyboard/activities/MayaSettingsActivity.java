/*
 * Lets the user toggle key sound, key vibration and suggestions, writing each change straight into
 * MayaPreferences. It also offers two shortcuts into the system's input-method handling: the
 * keyboard picker and the input-method settings screen. onCreate fills mPrefs and the switches,
 * and onStart, which runs after it, applies the stored font to those switches. The static helpers
 * report whether the system default input method belongs to this app's package.
 */
package com.zalrinex.newafghankeyboard.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalrinex.newafghankeyboard.R;
import com.zalrinex.newafghankeyboard.utils.MayaPreferences;

public class MayaSettingsActivity extends AppCompatActivity {

    public MayaPreferences mPrefs;
    public Toolbar mToolbar;
    public SwitchCompat mSwitchSound, mSwitchVibration, mSwitchSuggestions;
    public CardView cvLayoutDeselectKeyboard,cvLayoutDisableKeyboard;
    public InputMethodManager mInputMethodManager;
    private static final int IMAGE_PICK = 1;

    /**
     * The secure setting holds the default input method as a flattened component name of the form
     * package/class; parsing it is delegated to the two-argument overload.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(Context context) {
        final String defaultInputMethod = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(defaultInputMethod, context.getPackageName());
    }

    public static boolean isThisKeyboardSetAsDefaultIME(
            String defaultInputMethod, String myPackageName) {

        // With no default input method recorded (null or empty), the answer is false before any
        // parsing.
        if (TextUtils.isEmpty(defaultInputMethod)) {
            return false;
        }

        final ComponentName inputMethodComponent =
                ComponentName.unflattenFromString(defaultInputMethod);
        // Only the package part is compared, so any input-method service in this package counts as
        // a match.
        final String selectedPackageName = inputMethodComponent.getPackageName();
        return selectedPackageName.equals(myPackageName);
    }
    private void showInputMethodPicker() {
        // The picker is only shown when the system service can be obtained.
        mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null){
            mInputMethodManager.showInputMethodPicker();
        }
    }
    @Override
    public void onBackPressed() {
           super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_settings);
        setTitle("Settings");
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow shown here is handled in onOptionsItemSelected, which routes it to
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mSwitchSound = findViewById(R.id.switchKeySound);
        mSwitchVibration = findViewById(R.id.switchKeyVibration);
        mSwitchSuggestions = findViewById(R.id.switchShowSuggestions);
        cvLayoutDeselectKeyboard = findViewById(R.id.cvLayoutDeselectKeyboard);
        cvLayoutDisableKeyboard = findViewById(R.id.cvLayoutDisableKeyboard);

        mPrefs = new MayaPreferences(this);

        // Stored values are applied before the listeners are attached, so loading them does not
        // write the same values back.
        mSwitchSound.setChecked(mPrefs.isKeySoundEnable());
        mSwitchVibration.setChecked(mPrefs.isKeyVibrateEnable());
        mSwitchSuggestions.setChecked(mPrefs.isSuggestionsEnable());
        mSwitchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately; there is no separate save step.
                mPrefs.isKeySoundEnable(isChecked);
            }
        });
        mSwitchVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefs.isKeyVibrateEnable(isChecked);
            }
        });
        mSwitchSuggestions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefs.isSuggestionsEnable(isChecked);
            }
        });
        cvLayoutDeselectKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system chooser so the user can switch to another keyboard.
                showInputMethodPicker();
            }
        });

        cvLayoutDisableKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system screen where keyboards are turned on or off.
                MayaSettingsActivity.this.startActivityForResult(
                        new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        try
        {
            super.onStart();
            // Without preferences or a stored font name, the switches keep their default typeface.
            if (mPrefs == null || mPrefs.getFontName() == null) return;
            // The font name is stored as its asset path by the font styles screen. Example:
            // "fonts/angelina.TTF".
            Typeface typeface = Typeface.createFromAsset(getAssets(), mPrefs.getFontName());
            mSwitchSound.setTypeface(typeface);
            mSwitchVibration.setTypeface(typeface);
            mSwitchSuggestions.setTypeface(typeface);
        }
        catch (RuntimeException e)
        {
            // A failure such as a missing font asset, which createFromAsset reports as a
            // RuntimeException, is only logged, and the switches keep their current font.
            Log.d(getLocalClassName(), e.toString());
        }
    }
}

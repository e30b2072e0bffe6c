/*
 * Shows the languages layout under a toolbar whose up arrow returns through onBackPressed. The
 * class implements View.OnClickListener, but initViews registers it with no view.
 */
package com.zalrinex.newafghankeyboard.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalrinex.newafghankeyboard.R
import java.util.Objects

class MayaLanguagesActivity : AppCompatActivity(), View.OnClickListener {
    var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_languages)
        initViews()
    }

    private fun initViews() {
        title = "Languages"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // requireNonNull throws if setSupportActionBar left no action bar, so the safe call never
        // receives null.
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull(supportActionBar)?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Empty body, and no view on this screen is given this listener, so taps never reach it from
     * here.
     */
    override fun onClick(v: View?) {
    }
}

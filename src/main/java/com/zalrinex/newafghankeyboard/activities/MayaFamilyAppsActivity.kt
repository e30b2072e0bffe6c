/*
 * Shows five app cards, and each tap opens a link from string resources in whatever app handles
 * ACTION_VIEW for it. onCreate inflates the layout and calls initViews. initViews sets up the
 * toolbar with an up arrow and registers this activity as the click listener of every card.
 * onClick maps the tapped card's id to one of five launch methods, and the toolbar's home item
 * goes back through onBackPressed.
 */
package com.zalrinex.newafghankeyboard.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.zalrinex.newafghankeyboard.R
import java.util.Objects

class MayaFamilyAppsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * These lateinit cards are assigned only in initViews, so reading one before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cvAppAllLangKeyboard: CardView
    private lateinit var cvAppTranslator: CardView
    private lateinit var cvAppCamTranslator: CardView
    private lateinit var cvAppVpn: CardView
    private lateinit var cvAppQRCode: CardView
    var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_family_apps)
        initViews()
    }

    private fun initViews() {
        title = "Family Apps"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // requireNonNull throws if there is no action bar, so the ?. never actually sees null; the
        // setSupportActionBar call just above supplies the bar.
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull(supportActionBar)?.setDisplayShowHomeEnabled(true)

        cvAppAllLangKeyboard = findViewById(R.id.cvAppAllLangKeyboard)
        cvAppTranslator = findViewById(R.id.cvAppTranslator)
        cvAppCamTranslator = findViewById(R.id.cvAppCamTranslator)
        cvAppVpn = findViewById(R.id.cvAppVpn)
        cvAppQRCode = findViewById(R.id.cvAppQRCode)

        // One shared listener means every card tap arrives in onClick, where the view id decides
        // what happens.
        cvAppAllLangKeyboard.setOnClickListener(this)
        cvAppTranslator.setOnClickListener(this)
        cvAppCamTranslator.setOnClickListener(this)
        cvAppVpn.setOnClickListener(this)
        cvAppQRCode.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This id belongs to the up arrow enabled in initViews; returning true marks the item
            // as handled, so the superclass call below is skipped.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        // A null view yields a null id and any unlisted id matches no branch, so such taps are
        // ignored.
        when (v?.id) {
            R.id.cvAppAllLangKeyboard -> {
                intentToAllLanguageKeyboard()
            }

            R.id.cvAppTranslator -> {
                intentToAllLanguageTranslator()
            }

            R.id.cvAppCamTranslator -> {
                intentToCameraTranslator()
            }

            R.id.cvAppVpn -> {
                intentToSuperVpn()
            }

            R.id.cvAppQRCode -> {
                intentToQrCode()
            }
        }
    }

    fun intentToAllLanguageKeyboard() {
        // Any exception from startActivity, such as ActivityNotFoundException when nothing can
        // open the link, is swallowed, so the tap does nothing instead of crashing.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.all_language_keyboard_app_link))
                )
            )
        } catch (ex: Exception) {
        }
    }

    fun intentToAllLanguageTranslator() {
        // Same launch-and-swallow pattern as intentToAllLanguageKeyboard, using the translator
        // link.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.all_language_translator_app_link))
                )
            )
        } catch (ex: Exception) {
        }
    }

    fun intentToCameraTranslator() {
        // Same pattern again, with the camera translator link.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.camera_translator_app_link))
                )
            )
        } catch (ex: Exception) {
        }
    }

    fun intentToSuperVpn() {
        // Same pattern again, with the VPN link.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.super_vpn_app_link))
                )
            )
        } catch (ex: Exception) {
        }
    }

    fun intentToQrCode() {
        // Same pattern again, with the QR code link.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.qrcode_app_link))
                )
            )
        } catch (ex: Exception) {
        }
    }

}

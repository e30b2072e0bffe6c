/*
 * Displays two prices and starts purchases through MayaPurchaseHelper. initViews reads the prices
 * once from the companion strings, so they must be filled in before the screen opens, or "0" is
 * shown. Button taps go through onClick to the helper's monthly or lifetime purchase call. The
 * terms label opens a link from string resources.
 */
package com.zalrinex.newafghankeyboard.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalrinex.newafghankeyboard.R
import com.zalrinex.newafghankeyboard.utils.MayaPurchaseHelper
import java.util.Objects

class MayaPremiumActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * These are companion vars, shared by every instance for the life of the process, and they
     * stay "0" until some other code writes them.
     */
    companion object {
        var priceOneMonthString: String = "0"
        var priceLifeTimeString: String = "0"
    }

    var mToolbar: Toolbar? = null
    private lateinit var purchaseHelper: MayaPurchaseHelper
    private lateinit var priceOneMonth: TextView
    private lateinit var priceLifeTime: TextView
    private lateinit var tvTermsLink: TextView
    private lateinit var btnPurchaseMonthly: TextView
    private lateinit var btnPurchaseLifeTime: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_premium)
        initViews()
    }

    private fun initViews() {
        title = "Premium Version"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull(supportActionBar)?.setDisplayShowHomeEnabled(true)
        // The helper is built before the listeners are registered below, so onClick never meets an
        // uninitialized purchaseHelper.
        purchaseHelper = MayaPurchaseHelper(this)

        priceOneMonth = findViewById(R.id.priceOneMonth)
        priceLifeTime = findViewById(R.id.priceLifeTime)
        tvTermsLink = findViewById(R.id.tvTermsLink)
        btnPurchaseMonthly = findViewById(R.id.btnPurchaseMonthly)
        btnPurchaseLifeTime = findViewById(R.id.btnPurchaseLifeTime)

        // The prices are copied once; later writes to the companion strings do not refresh a
        // screen that is already open.
        priceOneMonth.text = priceOneMonthString
        priceLifeTime.text = priceLifeTimeString

        tvTermsLink.setOnClickListener(this)
        btnPurchaseMonthly.setOnClickListener(this)
        btnPurchaseLifeTime.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPurchaseMonthly -> {
                purchaseHelper.purchaseOneMonthSubscribed()
            }
            R.id.btnPurchaseLifeTime -> {
                // The lifetime button is wired to purchaseAdsPlan, not to a method with lifetime
                // in its name.
                purchaseHelper.purchaseAdsPlan()
            }
            R.id.tvTermsLink -> {
                goToSubTermsConditions()
            }
        }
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

    private fun goToSubTermsConditions() {
        // A failure to start the viewer, for example when no app can handle the link, is
        // swallowed, so the tap simply does nothing.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.subscription_privacy_policy))
                )
            )
        } catch (ex: Exception) {
        }
    }
}

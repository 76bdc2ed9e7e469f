/*
 * Shows a full-screen policy screen and sends the user on to MainActivity once acceptance is
 * stored. Acceptance is kept through SharedprefManager: tapping Accept saves true, opens
 * MainActivity and closes this screen, so later launches skip straight past it. A terms link opens
 * an external page through a view intent. The screen switches between its accept controls and an
 * embedded page of bundled terms, and Back returns from that page to the controls before leaving.
 */
package com.ixtelor.apponly;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PolicyActivity extends FragmentActivity {

    private RelativeLayout bgColor;
    private ImageView appIcon;
    private Button btnAccept;
    private LinearLayout llTerm, logo;
    private TextView tvterms, tvWellComeAPp;
    private SharedprefManager sharepref;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_policy);
        sharepref = new SharedprefManager(this);
        tvterms = (TextView) findViewById(R.id.tvterms);
        bgColor = (RelativeLayout) findViewById(R.id.bgColor);
        tvWellComeAPp = (TextView) findViewById(R.id.tvWellComeAPp);
        webview = (WebView) findViewById(R.id.webview);
        btnAccept = (Button) findViewById(R.id.btnAccept);
        appIcon = (ImageView) findViewById(R.id.logoapp);
        llTerm = (LinearLayout) findViewById(R.id.llTerm);
        logo = (LinearLayout) findViewById(R.id.logo);
        // The stored flag defaults to false, so this branch runs only after an earlier Accept tap;
        // finish removes this screen from the back stack.
        if (sharepref.getCheckedPolyci() == true) {
            startActivity(new Intent(PolicyActivity.this, MainActivity.class));
            finish();
        }
        tvterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://privacy-policy.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the flag before leaving is what makes the next launch take the early
                // branch above.
                sharepref.setCheckedPolyci(true);
                startActivity(new Intent(PolicyActivity.this, MainActivity.class));
                finish();
            }
        });
        String wellcome = "Wellcome to " + getResources().getString(R.string.app_name);
        tvWellComeAPp.setText(wellcome);
        // Only a non-empty colour string is parsed, because Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (getColorBackground() != null && !getColorBackground().equals("")) {
            bgColor.setBackgroundColor(Color.parseColor(getColorBackground()));
        }
        appIcon.setImageResource(R.drawable.icon144);

        setButtonBackground();
    }

    //Tạo nền bo góc cho nút Accept
    public void setButtonBackground() {
        // The radius is passed straight to setCornerRadius in pixels, so on denser screens the
        // corners look less rounded.
        int roundRadius = 24; // bán kính vòng
        int fillColor = Color.parseColor(getcolorOfbuttomString());
        //Khởi tạo
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius); //set bán kính
        // The drawable has one solid colour and no states, so it replaces the button's default
        // pressed look.
        btnAccept.setBackgroundDrawable(gd);
        btnAccept.setTextColor(Color.parseColor(getcolorOfText())); //màu text
    }

    /**
     * Hides the accept controls and loads the terms page from the app's assets; showAll undoes
     * this.
     */
    public void goneAll() {
        btnAccept.setVisibility(View.GONE);
        llTerm.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        webview.setVisibility(View.VISIBLE);
        webview.loadUrl("file:///android_asset/terms_of_uses.html");
    }

    public void showAll() {
        btnAccept.setVisibility(View.VISIBLE);
        llTerm.setVisibility(View.VISIBLE);
        logo.setVisibility(View.VISIBLE);

        webview.setVisibility(View.GONE);
    }

    /**
     * Each colour getter returns a fixed hex string that Color.parseColor must accept, such as the
     * #RRGGBB form used here.
     */
    public String getColorBackground() { //set mau background
        return "#05658b";
    }

    public String getcolorOfbuttomString() {//set màu Button
        return "#1abc9c";
    }

    public String getcolorOfText() { //set màu text
        return "#FFFFFF";
    }


    @Override
    public void onBackPressed() {
        // While the terms page is not hidden, Back restores the accept controls instead of closing
        // the activity.
        if (webview.getVisibility() != View.GONE) {
            showAll();
        } else {
            super.onBackPressed();
        }
    }
}

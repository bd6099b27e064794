/*
 * Shows the About screen with the app name and version, and opens the privacy policy, service
 * agreement and satisfaction survey pages in H5Activity. Page start and end are reported to
 * TCAgent under pageName from onResume and onPause, so each visible period is tracked as one page
 * view.
 */
package com.bravobex.person.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravobex.person.R;
import com.bravobex.person.view.main.h5.H5Activity;
import com.tendcloud.tenddata.TCAgent;

import app.base.ActivityUtils;
import app.network.api.UrlConfig;

public class AboutActivity extends AppCompatActivity {

    public String pageName = "我的-关于";

    public void back(View v){
        onBackPressed();
    }

    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionText = (TextView) findViewById(R.id.tvVer);
        // The version suffix is a fixed string appended to the app name.
        versionText.setText(getString(R.string.app_name) + "v3.3.1");
        ActivityUtils.applyStatusBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, pageName);
    }

    //跳转隐私政策
    public void onPrivacyClicked(View v) {
        // Both agreement pages are built on uccHostSelected, so they use whichever host UrlConfig
        // holds at the moment of the tap.
        String url = UrlConfig.uccHostSelected + "/appAgreement";
        startActivity(new Intent(this, H5Activity.class).putExtra("goback", false).putExtra("pageName", "关于-隐私政策").putExtra("url", url).putExtra("title", "隐私政策"));
    }

    //跳转用户服务协议
    public void onPolicyClicked(View v) {
        String url = UrlConfig.uccHostSelected + "/serviceAgreement";
        startActivity(new Intent(this, H5Activity.class).putExtra("goback", false).putExtra("pageName", "关于-服务协议").putExtra("url", url).putExtra("title", "用户服务协议"));
    }

    public void onSatisfactionClicked(View v) {
        // Unlike the agreement pages, the survey opens a fixed full URL rather than one built from
        // a host.
        startActivity(new Intent(this, H5Activity.class)
                .putExtra("goback", false)
                .putExtra("pageName", "关于-满意度调查")
                .putExtra("url", "https://survey.example/questionnaire/fillIn/home?questionnaireId=QUESTIONNAIRE_ID&id=545&anybody=ANYBODY_TOKEN")
                .putExtra("title", "满意度调查"));
    }

}

/*
 * Builds the home screen: reads the ad list from the bundled ads.json asset, hands every entry to
 * the row adapter, then opens the first ad in a popup. On a fresh install the consent dialog shows
 * first, and the ad popup opens only from its confirm callback. Once the stored flag is true, the
 * popup opens at once.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.HomeAdBean;
import com.github.tvbox.osc.ui.adapter.KingKongAdapter;
import com.github.tvbox.osc.ui.dialog.ADOpenDialog;
import com.github.tvbox.osc.ui.dialog.FirstDialog;
import com.github.tvbox.osc.util.PreferencesUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        HomeAdBean[] ads = readAds();
        RecyclerView rvKingKong = findViewById(R.id.rvKingKong);
        rvKingKong.setAdapter(new KingKongAdapter(Arrays.asList(ads)));

        if (PreferencesUtils.getBoolean(this, FirstDialog.Pref_Key)) {
            // ads[0] needs at least one entry in ads.json, or this line throws
            // ArrayIndexOutOfBoundsException.
            new ADOpenDialog(this, ads[0]).show();
        } else {
            FirstDialog firstDialog = new FirstDialog(this, () -> new ADOpenDialog(this, ads[0]).show());
            firstDialog.setOwnerActivity(this);
            firstDialog.show();
        }
    }

    //广告数据，ads.json代替广告服务
    private HomeAdBean[] readAds() {
        try (Reader reader = new InputStreamReader(getAssets().open("ads.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, HomeAdBean[].class);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so onCreate crashes instead of
            // showing an empty row.
            throw new RuntimeException(e);
        }
    }
}
